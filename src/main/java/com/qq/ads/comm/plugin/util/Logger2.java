package com.qq.ads.comm.plugin.util;

import android.util.Log;

import com.qq.e.comm.plugin.net.http.HttpRequest2;

/**
 * The second face of the plug-in's log (LogUtils): the same log with the forms its other callers use.
 */
public class Logger2 extends LogUtils {

    public static void logDebug(String msg, Object... args) {
        debug(msg, args);
    }

    public static void logError(String msg, Object... args) {
        Log.e(TAG, text(msg, args));
    }

    public static void logException(String msg, Exception e) {
        error(msg, e);
    }

    public static void logMessage(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void logFormat(String tag, String msg, Object[] args) {
        debugWithTag(tag, msg, args);
    }

    public static void logWithArgs(String msg, Object[] args) {
        debug(msg, args);
    }

    public static String describe(HttpRequest2 request) {
        return String.valueOf(request);
    }
}
