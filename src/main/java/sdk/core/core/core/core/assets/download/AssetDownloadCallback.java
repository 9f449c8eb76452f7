package sdk.core.core.core.core.assets.download;

/**
 * Hears how an asset download ended.
 */
public interface AssetDownloadCallback {
    void onDownloadFailed(String url, int errorCode);

    void onDownloadCompleted(String url, boolean fromCache);
}
