package com.qq.ads.comm.plugin.util;

/**
 * Hands work to the main looper's thread.
 */
public class MainThreadUtil {
    public static void post(Runnable runnable) {
        ThreadUtils.post(runnable);
    }
}
