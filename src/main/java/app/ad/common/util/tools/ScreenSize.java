package app.ad.common.util.tools;

// The screen size in pixels (the ad views' name for the adapters' screen size).
public class ScreenSize extends ad.core.common.util.tools.ScreenSize {
    public ScreenSize(int width, int height) {
        super(width, height);
    }
}
