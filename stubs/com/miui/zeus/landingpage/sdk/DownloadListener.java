// Stand-in for the vendor landing-page SDK's download listener: the callbacks of one app download.
package com.miui.zeus.landingpage.sdk;

public interface DownloadListener {

    void onDownloadStarted(String packageName);

    void onDownloadFinished(String packageName);

    void onDownloadFailed(String packageName, int code);

    void onDownloadPaused(String packageName);

    void onDownloadProgressUpdated(String packageName, int progress);

    void onCancelDownload(String packageName);

    void onInstallStart(String packageName);

    void onInstallSuccess(String packageName);

    void onInstallFailed(String packageName, int code);
}
