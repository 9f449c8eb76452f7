package app.ad.banner.core.ad.app;

// Told when an ad source starts loading, when a plug-in installs one.
public interface LoadTracker {
    void onLoadStart();
}
