/*
 * Converts dp to pixels, rounding: 3 dp at density 1.5 gives 4.5 plus 0.5, so 5.
 */
package app.sdk.lib.core.common.ads.size;

import android.content.Context;

public class AdSizeCalculator {

    // dp to pixels
    public static int computeSize(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
