/*
 * Holds one download's package, url, file path and state. ApkDownloader fills id, status and
 * downloading at start, and DownloadReceiver updates status and downloading at the end. install
 * passes the saved path to DeviceUtils.installApk.
 */
package adsdk.core.ads.internal.feature.download;

import android.content.Context;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;

/**
 * One APK download of the system DownloadManager; status is the DownloadManager's (8 = done).
 */
public class DownloadTask {
    public final Context context;
    public final String packageName;
    public final String url;
    public final String path;
    /**
     * Remains -1 for a task that failed before enqueue, such as one with an empty url.
     */
    public long id = -1;
    public int status;
    public boolean downloading;
    public HttpResponse listener;

    public DownloadTask(Context context, String packageName, String url, String path, HttpResponse listener) {
        this.context = context;
        this.packageName = packageName;
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    public void install() {
        if (listener != null) {
            // The listener hears the start before the install is requested. A null listener only
            // skips this notice.
            listener.onInstallStart();
        }
        DeviceUtils.installApk(context, path);
    }
}
