/*
 * Writes plug-in messages to the Android log under one fixed tag. log, debug and the tagged forms
 * write at debug level, logMessage at info, and error and logError at error level. The tag
 * argument of the tagged forms is folded into the message text and is not used as the log tag.
 */
package com.qq.ads.comm.plugin.util;

import android.util.Log;

/**
 * The ad plug-in's log: each message is written to the Android log, its arguments appended.
 */
public class LogUtils {
    public static final String TAG = "gdt_plugin";

    public static String text(String msg, Object... args) {
        // String.valueOf turns a null message into the text null, and each argument follows a
        // single space, so text("a", 1, null) gives "a 1 null".
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        // A null varargs array adds nothing.
        if (args != null) {
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
        }
        return sb.toString();
    }

    public static void log(String msg, Object... args) {
        Log.d(TAG, text(msg, args));
    }

    public static void log(String msg, Throwable t) {
        Log.d(TAG, String.valueOf(msg), t);
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, text(msg, args));
    }

    public static void debugWithTag(String tag, String msg, Object... args) {
        Log.d(TAG, text(tag + ": " + msg, args));
    }

    public static void logWithTag(String tag, String msg, Object... args) {
        debugWithTag(tag, msg, args);
    }

    public static void logFormatted(String tag, String msg, Object[] args) {
        debugWithTag(tag, msg, args);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + ": " + msg, t);
    }

    public static void logError(String tag, String msg, Exception e) {
        error(tag, msg, e);
    }
}
