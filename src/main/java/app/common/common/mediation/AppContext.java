package app.common.common.mediation;

import android.app.Activity;
import android.content.Context;

import app.route.AppGlobals;

// The application and its screen in front, as the start keeps them.
public class AppContext {

    public static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        return AppGlobals.topActivity == null ? null : AppGlobals.topActivity.get();
    }

    public Context getApplication() {
        return AppGlobals.getAppContext();
    }
}
