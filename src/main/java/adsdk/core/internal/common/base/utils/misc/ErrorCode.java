package adsdk.core.internal.common.base.utils.misc;

import android.content.Context;

/**
 * Turns a recorded touch value from pixels into dp, as the click monitors want it.
 */
public final class ErrorCode {
    public static int resolveType(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
