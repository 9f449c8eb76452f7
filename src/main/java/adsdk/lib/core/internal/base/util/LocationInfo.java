/*
 * Outline provider whose rounded rectangle always spans the whole view, with a radius fixed at
 * construction.
 */
package adsdk.lib.core.internal.base.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// A rounded-corner outline of the given radius.
public class LocationInfo extends ViewOutlineProvider {
    private final int radius;

    public LocationInfo(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads width and height on each call; clipping to this outline also needs
        // setClipToOutline(true) on the view.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
