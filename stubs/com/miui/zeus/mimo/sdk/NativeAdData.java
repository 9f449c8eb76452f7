// Stand-in for the vendor ad SDK (mimo): what a loaded native ad shows (the host draws it itself).
package com.miui.zeus.mimo.sdk;

public class NativeAdData {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String buttonText;
    public String adMark;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAdMark() {
        return adMark;
    }
}
