/*
 * Resolves resource ids at runtime by name and type in the host app's package, so the ids need not
 * be compiled in; some getters only alias others.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;

// Looks the SDK's resources up by name in the host app's package (0 when there is none).
public class ResourceUtils {

    private static int find(Context context, String name, String type) {
        // Yields 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return find(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return find(context, name, "id");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name);
    }

    public static int getDrawableId(Context context, String name) {
        return find(context, name, "drawable");
    }

    public static int getBackgroundId(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static String getString(Context context, String name) {
        // A missing string gives id 0, on which getString throws instead of returning text.
        return context.getString(find(context, name, "string"));
    }
}
