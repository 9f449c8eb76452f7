package app.ui.widget.messaging.ads;

import app.route.AppGlobals;

// Runs page work on the main thread.
public final class AdManager {

    public static void application(Runnable runnable) {
        AppGlobals.mainHandler.post(runnable);
    }
}
