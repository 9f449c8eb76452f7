/*
 * Runs a task on the main thread after a delay in milliseconds, through one handler bound to the
 * main looper.
 */
package app.ad.sdk.banner.util;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }
}
