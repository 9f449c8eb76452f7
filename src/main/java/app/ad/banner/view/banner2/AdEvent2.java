/*
 * Callback contract that an ad view uses to report it was closed.
 */
package app.ad.banner.view.banner2;

public interface AdEvent2 {

    /**
     * 关闭事件
     */
    void onClose();

}
