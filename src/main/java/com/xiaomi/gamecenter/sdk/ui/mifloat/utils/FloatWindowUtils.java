package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.content.Context;

// Whether the float ball may be shown (the player can hide it), and the reset of its window
// state (its saved place) after it was hidden.
public class FloatWindowUtils {
    private static final String PREFS = "mi_float_window";
    private static final String KEY_HIDDEN = "hidden";

    public static boolean canShowFloatWindow(Context context) {
        return !context.getSharedPreferences(PREFS, 0).getBoolean(KEY_HIDDEN, false);
    }

    public static void setHidden(Context context, boolean hidden) {
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(KEY_HIDDEN, hidden).apply();
    }

    public static void reset(Context context) {
        FloatPositionHelper.savePosition(context, new MiFloatPosition());
    }
}
