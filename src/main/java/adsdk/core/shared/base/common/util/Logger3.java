package adsdk.core.shared.base.common.util;

import android.util.Log;

/**
 * The SDK's log: debug and info lines only while debug is on, warnings and errors always.
 * Each level answers to the several names that the SDK's parts call it by.
 */
public class Logger3 {

    public static volatile boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void print(int priority, String tag, String msg, Throwable t) {
        if (priority < Log.WARN && !debug) return;
        Log.println(priority, "MimoSdk-" + tag, t == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(t));
    }

    public static String format(String msg, Object[] args) {
        if (args == null || args.length == 0) return msg;
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    public static void d(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String msg, Object... args) { print(Log.DEBUG, "", format(msg, args), null); }
    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg, Throwable t) { print(Log.DEBUG, tag, msg, t); }
    public static void e(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void error(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void info(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void log(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String msg, Object... args) { print(Log.DEBUG, "", format(msg, args), null); }
    public static void logDebug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logError(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void logEvent(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void logException(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void logFormat(String msg, Object... args) { print(Log.VERBOSE, "", format(msg, args), null); }
    public static void logInfo(String msg, Object... args) { print(Log.INFO, "", format(msg, args), null); }
    public static void logInfo(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void logMessage(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logWarning(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void logWarning(String tag, String msg, Throwable t) { print(Log.WARN, tag, msg, t); }
    public static void notifyFailure(String tag, String msg, Throwable t) { print(Log.WARN, tag, msg, t); }
    public static void saveValue(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void success(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void trace(String msg, Object... args) { print(Log.VERBOSE, "", format(msg, args), null); }
    public static void w(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
}
