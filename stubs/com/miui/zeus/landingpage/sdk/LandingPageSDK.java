// Stand-in for the vendor landing-page SDK: remembers the application it was started with.
package com.miui.zeus.landingpage.sdk;

import android.app.Application;

public class LandingPageSDK {

    private static Application application;
    private static boolean debugOn;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }
}
