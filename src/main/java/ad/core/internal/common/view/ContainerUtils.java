/*
 * Sets a container GONE before detaching it from a ViewGroup parent, so it stays hidden even
 * without such a parent; null is ignored.
 */
package ad.core.internal.common.view;

import android.view.View;
import android.view.ViewGroup;

public class ContainerUtils {
    public static void hide(View container) {
        if (container == null) {
            return;
        }
        container.setVisibility(View.GONE);
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
