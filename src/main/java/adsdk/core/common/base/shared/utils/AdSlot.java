/*
 * Inflates layouts and finds views by resource id, treating id 0 as no resource. Click-area views
 * get their ClickAreaType as the view tag, so click handling can read the type back from the view.
 */
package adsdk.core.common.base.shared.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

// Inflates banner templates and finds their views; a click area carries its area type as its tag.
public class AdSlot {
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        // A zero layout returns the parent unchanged. Otherwise the layout is attached to parent,
        // and the parent is returned, or the new root when parent is null.
        return layoutId == 0 ? parent : LayoutInflater.from(context).inflate(layoutId, parent);
    }

    public static View find(View root, int id) {
        // A null root or id 0 gives null without a lookup.
        return root == null || id == 0 ? null : root.findViewById(id);
    }

    public static View findView(View root, int id, ClickAreaType type) {
        View view = find(root, id);
        if (view != null) {
            // Overwrites any tag the view already had.
            view.setTag(type);
        }
        return view;
    }

    public static View createView(Context context, int layoutId, ClickAreaType type) {
        // Inflated without a parent, so the layout_ attributes of the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setTag(type);
        return view;
    }

    public static void markVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
