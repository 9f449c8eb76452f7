/*
 * Maps readable names onto inherited ResourceDownloader methods: getLocalPath returns closeAd's
 * result, download calls adKey, addListener calls setTemplateType and removeListener calls
 * onFailure, all with unchanged arguments. DownloadListener extends the inherited listener type
 * and adds no members.
 */
package ads.sdk.core.impl.internal.server.cache;

import android.content.Context;

import adsdk.internal.base.core.impl.server.resource.ResourceDownloader;

// The splash loader's image cache: the SDK's asset downloader under the names that the loader calls.
public class ImageCacheManager extends ResourceDownloader {
    public interface DownloadListener extends ResourceDownloader.DownloadListener {
    }

    public ImageCacheManager(Context context) {
        super(context);
    }

    public String getLocalPath(String url, boolean useMsaDiskLruCache) {
        return closeAd(url, useMsaDiskLruCache);
    }

    public void download(String url, boolean useMsaDiskLruCache) {
        adKey(url, useMsaDiskLruCache);
    }

    public void addListener(DownloadListener listener) {
        setTemplateType(listener);
    }

    public void removeListener(DownloadListener listener) {
        onFailure(listener);
    }
}
