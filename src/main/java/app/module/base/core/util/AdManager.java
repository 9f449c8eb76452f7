/*
 * Posts runnables to AppGlobals.mainHandler, at once or after a delay.
 */
package app.module.base.core.util;

import app.route.AppGlobals;

// Runs module work on the main thread.
public final class AdManager {

    public static void post(Runnable runnable) {
        AppGlobals.mainHandler.post(runnable);
    }

    /**
     * delayMillis counts from the moment of posting.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppGlobals.mainHandler.postDelayed(runnable, delayMillis);
    }
}
