package app.util.core.base.request;

import android.content.Context;

import app.route.AppGlobals;

// Hands the config loader the application that the start set.
public class ConfigHolder {

    public static final ConfigHolder instance = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppGlobals.getAppContext();
    }
}
