/*
 * Thin wrappers over android.util.Log that write messages at debug level and events at info level.
 */
package app.sdk.core.ads.impl.util;

import android.util.Log;

import java.util.Arrays;

public class Logger3 {

    public static void logMessage(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Appends args as a bracketed list without substitution under the tag Media; ("x=", {1, 2})
     * logs "x=[1, 2]".
     */
    public static void logFormat(String format, Object[] args) {
        Log.d("Media", format + Arrays.toString(args));
    }
}
