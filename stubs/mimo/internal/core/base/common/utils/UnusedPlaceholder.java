// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): dp to pixels.
package mimo.internal.core.base.common.utils;

import android.content.Context;

public class UnusedPlaceholder {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
