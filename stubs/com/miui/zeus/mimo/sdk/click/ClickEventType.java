// Stand-in for the vendor ad SDK's click rule: what a click on an area of an ad does.
package com.miui.zeus.mimo.sdk.click;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public enum ClickEventType {
    CLICK_DISABLE, CLICK_AUTO_DOWNLOAD, CLICK_NO_AUTO_DOWNLOAD, DEFAULT;

    // the countdown only skips; the button of a download ad starts the download; the rest is the default
    public static ClickEventType typeOf(ClickAreaType area, BaseAdInfo info) {
        if (area == ClickAreaType.TYPE_COUNTDOWN) {
            return CLICK_DISABLE;
        }
        if (area == ClickAreaType.TYPE_BUTTON && info.isAppDownloadAd()) {
            return CLICK_AUTO_DOWNLOAD;
        }
        return DEFAULT;
    }
}
