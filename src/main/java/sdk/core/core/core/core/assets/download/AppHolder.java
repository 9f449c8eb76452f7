/*
 * Subclasses perform downloads and report each outcome through the single callback held in
 * closeAd; reports are silently dropped while no callback is set.
 */
package sdk.core.core.core.core.assets.download;

public abstract class AppHolder {
    public AssetDownloadCallback closeAd;

    public abstract void startDownload(String url, String path, boolean trustAllCertificates, boolean allowUnzip);

    public void notifyDownloadFailed(String url, int errorCode) {
        // Reading the field once into a local keeps a concurrent setCallback(null) from causing a
        // null dereference between the check and the call.
        AssetDownloadCallback callback = closeAd;
        if (callback != null) {
            callback.onDownloadFailed(url, errorCode);
        }
    }

    public void notifyDownloadComplete(String url, boolean fromCache) {
        AssetDownloadCallback callback = closeAd;
        if (callback != null) {
            callback.onDownloadCompleted(url, fromCache);
        }
    }

    public void setCallback(AssetDownloadCallback callback) {
        closeAd = callback;
    }
}
