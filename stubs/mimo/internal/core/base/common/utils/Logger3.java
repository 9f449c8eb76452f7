// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): its log.
package mimo.internal.core.base.common.utils;

import android.util.Log;

public class Logger3 {
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
