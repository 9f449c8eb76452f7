// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): view inflating and finding. A view found as a
// click area carries its area type as its tag.
package mimo.internal.core.base.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

public class AdSlot {
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        if (layoutId == 0) {
            return parent;
        }
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }

    public static View findView(View root, int id) {
        return root == null || id == 0 ? null : root.findViewById(id);
    }

    public static View findClickView(View root, int id, ClickAreaType type) {
        View view = findView(root, id);
        if (view != null) {
            view.setTag(type);
        }
        return view;
    }
}
