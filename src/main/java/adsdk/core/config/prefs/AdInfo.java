package adsdk.core.config.prefs;

/**
 * The ad SDK's switches; {@link #editors()} hands out the one set that the app edits.
 */
public class AdInfo {
    private static final AdInfo EDITORS = new AdInfo();

    /** Ads are closed: the SDKs then run in debug mode. */
    public boolean isCloseAd;

    public static AdInfo editors() {
        return EDITORS;
    }
}
