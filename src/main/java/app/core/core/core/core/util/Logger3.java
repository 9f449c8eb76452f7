/*
 * Debug logging under a tag; logEvent logs an event name with its arguments joined by
 * Arrays.toString.
 */
package app.core.core.core.core.util;

import android.util.Log;

import java.util.Arrays;

public final class Logger3 {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logEvent(String event, Object[] args) {
        Log.d(event, Arrays.toString(args));
    }
}
