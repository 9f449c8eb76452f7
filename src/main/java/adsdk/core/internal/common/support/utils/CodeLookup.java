package adsdk.core.internal.common.support.utils;

import android.content.Context;

import com.jh.jrdzz.mi.R;

import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * Finds the app's resources that the SDK names.
 */
public final class CodeLookup {

    /** The view-tag key under which the SDK's views carry their click area: an id resource of the app. */
    public static int getKey(String name) {
        return R.id.mimo_click_area_tag;
    }

    /** A view id by its resource name (0 when there is none). */
    public static int lookup(String name) {
        return identifier(name, "id");
    }

    public static int viewId(String name) {
        return identifier(name, "id");
    }

    public static int layoutId(String name) {
        return identifier(name, "layout");
    }

    public static int identifier(String name, String type) {
        Context context = AppContextHolder.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
