/*
 * Gives this module the app-wide main-thread Handler kept in AppGlobals.
 */
package sdk.core.common.base;

import android.os.Handler;

import app.route.AppGlobals;

// The main thread's handler.
public final class MainHandler {

    public static Handler getHandler() {
        return AppGlobals.mainHandler;
    }
}
