/*
 * Callbacks for an APK download and its install. ApkDownloader and DownloadReceiver call the ones
 * that carry a task, and DownloadTask.install calls onInstallStart.
 */
package adsdk.core.ads.internal.feature.download;

/**
 * Hears how an ad's APK download and install go.
 */
public interface HttpResponse {
    void onDownloadCancel();

    void onInstallFail(int code);

    void onInstallStart();

    void onInstallSuccess();

    /**
     * errorCode is a DownloadManager reason, or ERROR_UNKNOWN when the ad had no url.
     */
    void onDownloadFail(DownloadTask task, int errorCode);

    void onDownloadPaused(DownloadTask task, int progress);

    void onDownloadUpdate(DownloadTask task);

    void onDownloadStart(DownloadTask task);

    void onDownloadSuccess(DownloadTask task, String apkPath);
}
