package app.ad.banner.core.ad.app;

// Refreshes the remote ad config, when a plug-in installs one.
public interface ConfigFetcher {
    void refresh();
}
