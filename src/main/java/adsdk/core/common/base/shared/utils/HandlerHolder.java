/*
 * Shares one Handler bound to the main looper, created when the class loads, for posting work to
 * the main thread.
 */
package adsdk.core.common.base.shared.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN;
    }
}
