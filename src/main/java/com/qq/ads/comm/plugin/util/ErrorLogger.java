package com.qq.ads.comm.plugin.util;

import android.util.Log;

/**
 * Writes errors to the Android log.
 */
public class ErrorLogger {
    public static void log(String msg) {
        Log.e(LogUtils.TAG, String.valueOf(msg));
    }
}
