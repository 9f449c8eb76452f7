/*
 * Each method forwards its arguments to an inherited ResourceDownloader method: getLocalPath to
 * closeAd, addCallback to setTemplateType, removeCallback to onFailure, and download to adKey.
 */
package misadex.core.internal.module.base.server.download;

import android.content.Context;

import adsdk.internal.base.core.impl.server.resource.ResourceDownloader;

/**
 * The banner's image downloader: the SDK's asset downloader under the names the banner loader calls.
 */
public class ImageDownloader extends ResourceDownloader {
    public ImageDownloader(Context context) {
        super(context);
    }

    public String getLocalPath(String url, boolean useMsaDiskLruCache) {
        // Returns whatever closeAd returns for this url and cache flag.
        return closeAd(url, useMsaDiskLruCache);
    }

    public void addCallback(DownloadListener listener) {
        setTemplateType(listener);
    }

    public void removeCallback(DownloadListener listener) {
        onFailure(listener);
    }

    public void download(String url, boolean useMsaDiskLruCache) {
        adKey(url, useMsaDiskLruCache);
    }
}
