/*
 * Writes a debug message under a tag to Android's log.
 */
package app.core.services.tracking.util;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
