/*
 * Wraps android.util.Log under several alias names. d, log and both debug overloads all go through
 * debug(tag, message, t), which writes only while debugEnabled is true, and info is gated the same
 * way. warn/w and error/e always write. buildTag adds the "OneTrack-" prefix.
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

/**
 * The SDK's log: debug lines only in debug mode, warnings and errors always; buildTag names the SDK's tags.
 */
public class Logger2 {
    private static final String PREFIX = "OneTrack-";
    /**
     * The only flag that the debug and info paths read; it starts false, so those lines are
     * dropped until something sets it.
     */
    public static boolean debugEnabled = false;
    public static boolean debugMode = false;
    public static boolean LOGGER = false;

    /**
     * For example buildTag("Net") returns "OneTrack-Net"; tag is the same call under another name.
     */
    public static String buildTag(String tag) {
        return PREFIX + tag;
    }

    public static String tag(String tag) {
        return buildTag(tag);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    /**
     * The overloads without a Throwable pass null here, and Log.d accepts a null throwable.
     */
    public static void debug(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.d(tag, message, t);
        }
    }

    public static void d(String tag, String message) {
        debug(tag, message, null);
    }

    public static void d(String tag, String message, Throwable t) {
        debug(tag, message, t);
    }

    public static void log(String tag, String message) {
        debug(tag, message, null);
    }

    public static void log(String tag, String message, Throwable t) {
        debug(tag, message, t);
    }

    public static void info(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable t) {
        // Written whatever debugEnabled holds.
        Log.e(tag, message, t);
    }

    public static void e(String tag, String message) {
        error(tag, message, null);
    }

    public static void e(String tag, String message, Throwable t) {
        error(tag, message, t);
    }
}
