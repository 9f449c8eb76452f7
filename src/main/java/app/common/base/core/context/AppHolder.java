package app.common.base.core.context;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Bootstrapper.getDefault().application;
    }
}
