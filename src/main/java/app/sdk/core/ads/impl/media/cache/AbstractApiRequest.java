package app.sdk.core.ads.impl.media.cache;

import android.content.Context;

import java.io.File;

import app.analytics.common.base.utils.HashUtils;

// Where each media file is downloaded and cached: files named by the hash of their URL.
public class AbstractApiRequest {

    public final File downloads;
    public final File cache;

    public AbstractApiRequest(Context context) {
        downloads = new File(context.getCacheDir(), "media");
        cache = new File(context.getCacheDir(), "mimo");
        downloads.mkdirs();
    }

    public String keyOf(String url) {
        return HashUtils.hash(url);
    }

    public File downloadedFile(String url) {
        return new File(downloads, keyOf(url));
    }

    // The request for the disk cache: {downloaded file, cache key}.
    public String[] buildRequest(String url) {
        return new String[]{downloadedFile(url).getPath(), keyOf(url)};
    }

    public String getCachedPath(String url) {
        File file = new File(cache, keyOf(url));
        return file.exists() ? file.getPath() : null;
    }

    // A good download is a non-empty file; a failed one is removed.
    public boolean verify(String url, boolean ok) {
        File file = downloadedFile(url);
        if (!ok) {
            file.delete();
            return false;
        }
        return file.length() > 0;
    }
}
