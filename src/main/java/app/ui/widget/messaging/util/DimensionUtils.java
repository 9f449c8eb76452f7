package app.ui.widget.messaging.util;

import android.content.Context;

// Turns dp into pixels on this screen.
public final class DimensionUtils {

    public static float closeAd(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
