/*
 * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 gives 28.
 */
package app.core.base.common.display;

import android.content.Context;

public final class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
