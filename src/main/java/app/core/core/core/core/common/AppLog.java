/*
 * Logs an error message and its throwable to Android's error log.
 */
package app.core.core.core.core.common;

import android.util.Log;

public final class AppLog {

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
