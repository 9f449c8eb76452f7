/*
 * Contract for ad views that take clicks, register a close listener, and show and close ads.
 */
package app.ad.banner.view.banner2;

import app.ad.banner.AdHost;

public interface AppHolder {

    void onClick();

    void setOnCloseListener(AdEvent2 listener);

    /**
     * 显示广告
     *
     * @param adResult 广告的模型
     */
    void showAd(AdHost adResult);

    /**
     * 关闭广告
     */
    void closeAd();

}
