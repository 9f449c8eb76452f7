/*
 * Runs a task on the main thread.
 */
package ads.sdk.internal.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

public class UiThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // Already on the main thread: the task runs at once, before this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // From any other thread the task is queued on the main looper and runs later.
            MAIN.post(runnable);
        }
    }
}
