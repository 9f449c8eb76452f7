/*
 * Static holder that OneTrack's constructor fills through init; until then context and
 * configuration are null, getAppId and getChannel answer empty strings, and getContext answers
 * null.
 */
package com.xiaomi.onetrack.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.xiaomi.onetrack.Configuration;

/**
 * Holds the application context and the configuration that the tracker was created with.
 */
public class AppContext {
    private static final String SDK_VERSION = "1.0.0";
    private static Context context;
    private static Configuration configuration;

    public static void init(Context ctx, Configuration config) {
        // Keeps the application context even if an activity is passed, so the static field does
        // not hold an activity.
        context = ctx.getApplicationContext();
        configuration = config;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getProcessName() {
        // Application.getProcessName exists only from API 28.
        return Application.getProcessName();
    }

    public static String getAppId() {
        return configuration == null ? "" : configuration.getAppId();
    }

    public static String getChannel() {
        return configuration == null ? "" : configuration.getChannel();
    }

    public static String getVersion() {
        // Any failure, including a missing package or a context not yet set, yields an empty
        // string.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
