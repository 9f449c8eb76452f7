package com.qq.ads.comm.plugin.util;

import android.content.Context;

/**
 * Keeps the application context that the plug-in runs in.
 */
public class EnvironmentUtil {
    public static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
