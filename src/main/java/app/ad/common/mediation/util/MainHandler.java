package app.ad.common.mediation.util;

import app.route.AppGlobals;

// Runs ad work on the main thread.
public final class MainHandler {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppGlobals.mainHandler.postDelayed(runnable, delayMillis);
    }
}
