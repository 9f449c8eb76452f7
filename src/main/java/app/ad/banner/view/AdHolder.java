package app.ad.banner.view;

// Holds a banner view's ad source.
public class AdHolder {
    /** The ad source that serves a banner view. */
    public interface AdSource {
    }
}
