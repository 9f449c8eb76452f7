/*
 * Converts dp to pixels by the display density, rounding to the nearest pixel; at density 2.75, 10
 * dp is 27.5, which gives 28.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class ScreenSizeUtils {
    public static int dipToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
