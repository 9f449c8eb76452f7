package adapp.ads.core.common.module.analytics;

// Where a click on a banner went: down and up points in the view, the view's size and its place on screen.
public class ClickInfo {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int width;
    public int height;
    public int screenX;
    public int screenY;
}
