package app.core.core.core.core.common;

// A downloader: saves a remote file to a local path and reports how it went.
public abstract class AppHolder {

    public static final int DEFAULT_TIMEOUT = 10 * 1000;

    public abstract void download(String url, String path, boolean flag, boolean checkNetwork);

    public void onDownloadFailed(String url, int code) {
        Logger.log("download", "failed " + code + " " + url);
    }

    public void onDownloadSuccess(String url, boolean flag) {
        Logger.log("download", "saved " + url);
    }
}
