// Stand-in for the vendor ad SDK's app-ad information.
package com.qq.e.comm.plugin.model;

public class AdInfo {
    public AdDetail adDetail;
    public String packageName;
    public int rating;
    public long downloadCount;
    public double score;
    public String appName;
    public String iconUrl;
    public String versionName;
    public long fileSize;
    public int downloadStatus;

    public void setAdDetail(AdDetail adDetail) {
        this.adDetail = adDetail;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
