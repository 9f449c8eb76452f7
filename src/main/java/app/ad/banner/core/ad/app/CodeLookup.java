package app.ad.banner.core.ad.app;

// The ad SDK's own switchboard, when a plug-in installs one: whether it is ready and which layouts it serves.
public interface CodeLookup {
    boolean isReady();

    boolean isEnabled(String layoutId);

    void prepare();
}
