/*
 * Sends info messages, and errors with their throwable, to Android's Log.
 */
package app.ad.common.utils.log;

import android.util.Log;

public class Logger2 {
    public static void i2(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
