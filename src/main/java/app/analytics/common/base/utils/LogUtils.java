/*
 * Sends info and debug messages straight to Android's Log under the given tag.
 */
package app.analytics.common.base.utils;

import android.util.Log;

public class LogUtils {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
