package app.common.base.core.context;

import android.content.Context;

import app.route.AppGlobals;

// Hands the reporters the application that the start set.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    public static AppHolder getInstance() {
        return instance;
    }

    public Context getApplication() {
        return AppGlobals.getAppContext();
    }
}
