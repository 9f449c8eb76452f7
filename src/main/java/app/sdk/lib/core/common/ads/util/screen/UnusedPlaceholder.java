package app.sdk.lib.core.common.ads.util.screen;

import android.content.Context;

public class UnusedPlaceholder {

    // The screen's width in pixels.
    public static int onLoadSuccessInternal(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // The screen's height in pixels.
    public static int getFallbackInternal(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
