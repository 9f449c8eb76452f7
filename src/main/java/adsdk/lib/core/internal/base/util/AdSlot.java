package adsdk.lib.core.internal.base.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

// Inflates template layouts and finds their click areas (each tagged with its area type).
public class AdSlot {
    public static View createView(Context context, int layoutId, ViewGroup parent) {
        return layoutId == 0 ? parent : LayoutInflater.from(context).inflate(layoutId, parent);
    }

    public static View addClickArea(View root, int id, ClickAreaType type) {
        View view = id == 0 ? null : root.findViewById(id);
        if (view != null) {
            view.setTag(type);
        }
        return view;
    }
}
