/*
 * One shared main-looper Handler runs each posted runnable on the main thread after delay
 * milliseconds, whatever thread posts it.
 */
package ad.core.common.util.tools;

import android.os.Handler;
import android.os.Looper;

// Delays work on the main thread.
public class AdManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }
}
