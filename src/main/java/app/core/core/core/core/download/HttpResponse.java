package app.core.core.core.core.download;

// Hears the download and install states that the download-status receiver reports.
public interface HttpResponse {

    void onInstallStart();

    void onClose();

    void onProgress(String url, int progress);

    void onError(String url);

    void onDownload(int progress);

    void onFinish(String url);

    void onInstallSuccess();

    void onStatus(String url, int status);

    void onDone(String url, String path);
}
