// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): a rounded-corner outline of the given radius.
package mimo.internal.core.base.common.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class LocationInfo extends ViewOutlineProvider {
    public int radius;

    public LocationInfo(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
