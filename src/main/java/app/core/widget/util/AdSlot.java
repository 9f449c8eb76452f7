package app.core.widget.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

// The interstitial templates' view helpers: the same work as the reward templates' helpers.
public class AdSlot {
    public static View createView(Context context, int layoutId, ViewGroup parent) {
        return adsdk.lib.core.internal.base.util.AdSlot.createView(context, layoutId, parent);
    }

    public static View findView(View root, int id, ClickAreaType type) {
        return adsdk.lib.core.internal.base.util.AdSlot.addClickArea(root, id, type);
    }
}
