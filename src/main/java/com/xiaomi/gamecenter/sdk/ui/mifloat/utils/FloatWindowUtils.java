package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.content.Context;

// Whether the float ball may be shown: the player can switch it off; reset switches it on again.
public class FloatWindowUtils {
    private static final String PREFS = "mi_float_window";
    private static final String KEY_HIDDEN = "hidden";

    public static boolean canShowFloatWindow(Context context) {
        return !context.getSharedPreferences(PREFS, 0).getBoolean(KEY_HIDDEN, false);
    }

    public static void reset(Context context) {
        context.getSharedPreferences(PREFS, 0).edit().remove(KEY_HIDDEN).apply();
    }
}
