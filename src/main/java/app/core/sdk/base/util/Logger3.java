/*
 * Runs a task on the main thread, directly when already on it, otherwise posted to a new
 * main-looper Handler.
 */
package app.core.sdk.base.util;

import android.os.Handler;
import android.os.Looper;

public class Logger3 {

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
