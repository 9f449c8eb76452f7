/*
 * Runs a task on the main thread, at once when already on it, otherwise by posting it to one
 * shared main-looper Handler made when the class loads.
 */
package app.core.util.common.log;

import android.os.Handler;
import android.os.Looper;

public class Logger3 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
