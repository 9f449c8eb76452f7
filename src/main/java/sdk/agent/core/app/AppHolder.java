package sdk.agent.core.app;

import android.content.Context;

import app.route.AppGlobals;

// Hands the social agents the application that the start set.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    public static AppHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppGlobals.getAppContext();
    }
}
