/*
 * Detaches a view from its parent when that parent is a ViewGroup; null or parentless views are
 * left alone.
 */
package ad.core.common.util.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
