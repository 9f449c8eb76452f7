package app.module.base.base.core;

import android.content.Context;

import app.route.AppGlobals;

// Hands the modules the application that the start set.
public class ApplicationProvider {

    public static final ApplicationProvider instance = new ApplicationProvider();

    public static ApplicationProvider instance() {
        return instance;
    }

    public Context getApplication() {
        return AppGlobals.getAppContext();
    }
}
