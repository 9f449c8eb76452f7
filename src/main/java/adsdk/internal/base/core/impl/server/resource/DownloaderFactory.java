/*
 * Lazily creates one ResourceDownloader with the held application context and returns that same
 * instance on every later call.
 */
package adsdk.internal.base.core.impl.server.resource;

import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * The SDK's one asset downloader.
 */
public final class DownloaderFactory {
    public static ResourceDownloader downloader;

    /**
     * The method is synchronized so that two first callers cannot each create their own
     * downloader.
     */
    public static synchronized ResourceDownloader getDownloader() {
        if (downloader == null) {
            downloader = new ResourceDownloader(AppContextHolder.getContext());
        }
        return downloader;
    }
}
