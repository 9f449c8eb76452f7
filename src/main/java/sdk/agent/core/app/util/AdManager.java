package sdk.agent.core.app.util;

import app.route.AppGlobals;

// Runs the social agents' work on the main thread.
public final class AdManager {

    public static void enabled(Runnable runnable) {
        AppGlobals.mainHandler.post(runnable);
    }
}
