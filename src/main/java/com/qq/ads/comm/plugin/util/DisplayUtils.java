/*
 * Reads the screen size from the context's display metrics and converts pixels to dp.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtils {
    public static int toDp(Context context, int px) {
        // Divides by density and rounds: 45 px at density 2 gives 22.5, which rounds to 23.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
