package app.core.widget.util;

// A rounded-corner outline of the given radius (the reward templates' outline).
public class LocationInfo extends adsdk.lib.core.internal.base.util.LocationInfo {
    public LocationInfo(int radius) {
        super(radius);
    }
}
