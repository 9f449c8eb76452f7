package com.xiaomi.gamecenter.sdk.log;

// Debug switch of the SDK (off in a release build); read under two names.
public class DebugUtils {
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }
}
