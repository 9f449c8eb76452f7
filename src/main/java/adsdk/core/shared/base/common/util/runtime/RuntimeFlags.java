package adsdk.core.shared.base.common.util.runtime;

/**
 * The SDK's run-time switches, as set through AppContextHolder.
 */
public final class RuntimeFlags {
    public static volatile boolean cache;
    public static volatile boolean debug;

    public static void setCache(boolean on) {
        cache = on;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }
}
