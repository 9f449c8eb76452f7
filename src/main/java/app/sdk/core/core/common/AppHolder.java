package app.sdk.core.core.common;

import android.app.Activity;

import app.core.module.internal.ChannelManager;

// The activity in front, as the lifecycle services track it.
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return ChannelManager.getInstance().activity;
    }
}
