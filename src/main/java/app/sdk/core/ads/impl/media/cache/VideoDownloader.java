package app.sdk.core.ads.impl.media.cache;

import android.content.Context;

import java.io.File;

// Downloads media files (the background downloader) and tells the registered listener how it went.
public class VideoDownloader extends app.core.core.core.core.remote.download.AssetDownloadCallback {

    private final File dir;
    private AdEvent2 listener;

    public VideoDownloader(Context context, AbstractApiRequest files) {
        super(context);
        dir = files.downloads;
    }

    public void register(AdEvent2 listener) {
        this.listener = listener;
    }

    // Saves the URL under its key; the network is checked unless the load is immediate.
    public void load(String url, String key, boolean isVideo, boolean immediate) {
        download(url, new File(dir, key).getPath(), isVideo, !immediate);
    }

    @Override
    public void onDownloadSuccess(String url, boolean isVideo) {
        if (listener != null) {
            listener.onDownloadFinished(url, isVideo);
        }
    }

    @Override
    public void onDownloadFailed(String url, int code) {
        if (listener != null) {
            listener.onDownloadFailed(url, code);
        }
    }
}
