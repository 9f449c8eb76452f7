/*
 * Keeps an asset cache and its downloader together, and both are fixed at construction.
 */
package sdk.core.core.core.core.assets.download;

/**
 * An asset cache with its downloader.
 */
public class AdSlot {
    public final AbstractApiRequest cache;
    public final AppHolder downloader;

    public AdSlot(AbstractApiRequest cache, AppHolder downloader) {
        this.cache = cache;
        this.downloader = downloader;
    }
}
