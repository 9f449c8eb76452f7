package com.miui.zeus.mimo.sdk.server.api;

import java.util.HashMap;

// Stand-in for the vendor ad SDK (mimo): the ad record that a server answer carries. Plain fields, read
// through the getters that the project calls.
public class BaseAdInfo {
    /** The slot fields that the last slot report filled in, for the SDK's next request. */
    public static HashMap<String, String> adInfoMap = new HashMap<>();

    public long id;
    public String upId;
    public String templateType;
    public String h5Template;
    public String summary;
    public String adMark;
    public String bannerText;
    public String imgLocalPath;
    public String assetImageUrl;
    public boolean useMsaDiskLruCache;
    public boolean useAppElements;
    public String appName;
    public String appDeveloper;
    public String appVersion;
    public String appPrivacy;
    public String appPermission;
    public String launchActivity;

    public long getId() {
        return id;
    }

    public String getUpId() {
        return upId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getH5Template() {
        return h5Template;
    }

    public String getSummary() {
        return summary;
    }

    public String getAdMark() {
        return adMark;
    }

    public CharSequence getAdMarkSpannable() {
        return adMark;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public String getAssetImageUrl() {
        return assetImageUrl;
    }

    public String getFirstAssetUrl() {
        return assetImageUrl;
    }

    public boolean isUseMsaDiskLruCache() {
        return useMsaDiskLruCache;
    }

    public boolean isUseAppElements() {
        return useAppElements;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public void setLaunchActivity(String launchActivity) {
        this.launchActivity = launchActivity;
    }
}
