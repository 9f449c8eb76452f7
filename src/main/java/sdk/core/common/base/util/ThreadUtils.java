package sdk.core.common.base.util;

import app.route.AppGlobals;

// Runs work on the main thread later.
public final class ThreadUtils {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppGlobals.mainHandler.postDelayed(runnable, delayMillis);
    }
}
