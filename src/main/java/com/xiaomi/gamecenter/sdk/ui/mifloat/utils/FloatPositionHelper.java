/*
 * Static helpers over one preferences file. savePosition writes x and y, and getPosition reads
 * them back into a new MiFloatPosition, with 0 for any value never saved.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

// Keeps the float ball's place across starts, and tells whether the app may draw over others.
public class FloatPositionHelper {
    private static final String PREFS = "mi_float_position";

    public static void savePosition(Context context, MiFloatPosition position) {
        // apply writes to disk later, but a following getPosition in the process already sees the
        // values.
        context.getSharedPreferences(PREFS, 0).edit().putInt("x", position.getX()).putInt("y", position.getY()).apply();
    }

    public static MiFloatPosition getPosition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
        MiFloatPosition position = new MiFloatPosition();
        position.setX(prefs.getInt("x", 0));
        position.setY(prefs.getInt("y", 0));
        return position;
    }

    public static boolean checkOverlayPermission(Context context) {
        // The || short-circuits, so Settings.canDrawOverlays, which exists from API 23, is only
        // called there; older systems count as allowed.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
