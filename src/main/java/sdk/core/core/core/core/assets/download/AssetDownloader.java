/*
 * Runs downloads through the app core's downloader and passes its outcomes to this package's
 * base-class notifications. Failures pass through with their code, and successes are reported as
 * not coming from the cache.
 */
package sdk.core.core.core.core.assets.download;

import android.content.Context;

import app.core.core.core.core.remote.download.AssetDownloadCallback;

/**
 * The asset cache's downloader: the app core's file downloader, its outcomes handed to this one's callback.
 */
public class AssetDownloader extends AppHolder {
    public final AssetDownloadCallback downloader;

    public AssetDownloader(Context context) {
        downloader = new AssetDownloadCallback(context) {
            @Override
            public void onDownloadFailed(String url, int code) {
                notifyDownloadFailed(url, code);
            }

            @Override
            public void onDownloadSuccess(String url, boolean flag) {
                notifyDownloadComplete(url, false);
            }
        };
    }

    @Override
    public void startDownload(String url, String path, boolean trustAllCertificates, boolean allowUnzip) {
        // All four arguments are passed through unchanged, and this class adds no checks of its
        // own.
        downloader.download(url, path, trustAllCertificates, allowUnzip);
    }
}
