package app.sdk.core.ads.impl.media.cache;

/**
 * 下载结果回调
 */
public interface AdEvent2 {

    /**
     * 下载完成回调
     */
    void onDownloadFinished(String videoId, boolean success);

    /**
     * 下载失败回调
     */
    void onDownloadFailed(String videoId, int errorCode);

}
