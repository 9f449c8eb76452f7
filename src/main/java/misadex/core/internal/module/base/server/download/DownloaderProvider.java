/*
 * Creates one ImageDownloader on first use from the holder's application context. getInstance is
 * synchronized, so concurrent first calls still build only one.
 */
package misadex.core.internal.module.base.server.download;

import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * The banner loader's one image downloader.
 */
public final class DownloaderProvider {
    public static ImageDownloader downloader;

    public static synchronized ImageDownloader getInstance() {
        if (downloader == null) {
            downloader = new ImageDownloader(AppContextHolder.getContext());
        }
        return downloader;
    }
}
