package adsdk.core.ads.internal.mimo.download;

/**
 * Hears an app downloader: its loading, progress, install and the user's actions on it.
 */
public interface HttpResponse {
    void onLoaded();

    void onProgress(int progress);

    void onInstallStart();

    void onInstallSuccess();

    void enabled(AppDownloader downloader, int retCode);

    void onFailed(AppDownloader downloader, int error);

    void onClick(AppDownloader downloader);

    void closeAd(AppDownloader downloader);

    void onError(AppDownloader downloader, String message);
}
