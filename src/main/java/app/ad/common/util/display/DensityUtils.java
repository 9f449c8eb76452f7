/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel.
 */
package app.ad.common.util.display;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
