package sdk.agent.core.app;

import android.app.Activity;
import android.content.Context;

import app.route.AppGlobals;

// Hands the social agents the resumed activity, else the application that the start set.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    public static AppHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        Activity top = AppGlobals.topActivity == null ? null : AppGlobals.topActivity.get();
        return top != null ? top : AppGlobals.getAppContext();
    }
}
