/*
 * Queues a runnable on the main looper through one shared Handler, to run without delay.
 */
package ads.sdk.core.impl.internal.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
