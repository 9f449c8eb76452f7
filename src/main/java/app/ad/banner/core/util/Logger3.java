/*
 * Runs a task at once when called on the main thread, otherwise queues it there for later.
 */
package app.ad.banner.core.util;

import android.os.Looper;

public class Logger3 {
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThread.post(runnable);
        }
    }
}
