/*
 * Writes a debug message under a tag to Android's log.
 */
package app.core.core.core.core.common;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
