/*
 * Keeps static state. Display metrics are copied once and reused until refreshDisplayInfo runs
 * again, so width and height stay at the last refresh. The navigation bar height is read again
 * from system resources on each getNavigationBarHeight.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

// The screen's size and the navigation bar, as the float layout needs them.
public class ScreenMetricsHelper {
    private static DisplayMetrics metrics;
    private static int navigationBarHeight;

    private static DisplayMetrics metrics(Context context) {
        if (metrics == null) {
            refreshDisplayInfo(context);
        }
        return metrics;
    }

    public static void refreshDisplayInfo(Context context) {
        metrics = new DisplayMetrics();
        // setTo copies the values, so later changes to the resources' metrics do not reach the
        // cache.
        metrics.setTo(context.getResources().getDisplayMetrics());
    }

    public static void refreshInsets(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which gives a height of
        // 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // Without the platform flag resource, the answer is false.
        return id > 0 && res.getBoolean(id);
    }

    public static boolean isNavigationBarVisible(Context context) {
        // Visible means configured to show and having a positive height; isNavigationBarHidden is
        // simply the opposite.
        return hasNavigationBar(context) && getNavigationBarHeight(context) > 0;
    }

    public static boolean isNavigationBarHidden(Context context) {
        return !isNavigationBarVisible(context);
    }

    public static int getNavigationBarHeight(Context context) {
        // Re-reads on every call, so the value follows the current resources.
        refreshInsets(context);
        return navigationBarHeight;
    }
}
