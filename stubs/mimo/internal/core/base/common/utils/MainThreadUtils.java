// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): runs work on the main thread.
package mimo.internal.core.base.common.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
