package app.module.module.module.module.lifecycle;

import android.app.Activity;

import app.route.AppGlobals;

// The screen in front, as the start keeps it.
public class ActivityHolder {

    public static final ActivityHolder instance = new ActivityHolder();

    public static ActivityHolder marketType() {
        return instance;
    }

    public Activity getActivity() {
        return AppGlobals.topActivity == null ? null : AppGlobals.topActivity.get();
    }
}
