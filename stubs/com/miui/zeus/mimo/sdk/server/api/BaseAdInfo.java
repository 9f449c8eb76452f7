// Stand-in for the vendor ad SDK (mimo): the ad record that a server answer carries. Plain fields, read
// through the getters that the project calls.
package com.miui.zeus.mimo.sdk.server.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.miui.zeus.mimo.sdk.click.ClickEventType;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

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
    public String tagId;
    public String iconUrl;
    public String videoUrl;
    public String buttonName;
    public boolean appDownloadAd;
    public boolean videoAd;
    public boolean aa;
    public String jumpTargetType;
    public String packageName;
    public String deeplink;
    public String floatCardData;
    public String landingPageUrl;
    public String validationInfo;
    public String actionUrl;
    public String adPassBack;
    public long refreshInterval;
    public int circulationMaxTime;
    public String dspWeight;
    public List<String> appScreenshotUrls = new ArrayList<>();
    public List<String> clickMonitorUrls;
    public List<String> viewMonitorUrls;
    public List<String> playMonitorUrls;
    public List<String> stopMonitorUrls;
    public List<String> finishMonitorUrls;
    public transient String iconLocalPath;
    public transient String videoLocalPath;
    public transient Map<String, String> appScreenshotsLocalPath;
    public transient ClickEventType clickEventType;
    public transient long downloadStartTime;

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

    public void setLaunchActivity(Activity activity) {
        setLaunchActivity(activity == null ? null : activity.getClass().getName());
    }


    public String getTagId() { return tagId; }
    public String getIconUrl() { return iconUrl; }
    public String getVideoUrl() { return videoUrl; }
    public String getTemplateAppName() { return appName; }
    public String getButtonName() { return buttonName; }
    public boolean isAppDownloadAd() { return appDownloadAd; }
    public boolean isVideoAd() { return videoAd; }
    public boolean isAA() { return aa; }
    public String getJumpTargetType() { return jumpTargetType; }
    public String getPackageName() { return packageName; }
    public String getDeeplink() { return deeplink; }
    public String getFloatCardData() { return floatCardData; }
    public String getLandingPageUrl() { return landingPageUrl; }
    public String getValidationInfo() { return validationInfo; }
    public String getActionUrl() { return actionUrl; }
    public String getAdPassBack() { return adPassBack; }
    public long getRefreshInterval() { return refreshInterval; }
    public void setRefreshInterval(long interval) { refreshInterval = interval; }
    public int getCirculationMaxTime() { return circulationMaxTime; }
    public void setCirculationMaxTime(int times) { circulationMaxTime = times; }

    public JSONArray getDspWeight() {
        try {
            return dspWeight == null ? null : new JSONArray(dspWeight);
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> getAppScreenshotUrls() { return appScreenshotUrls; }
    public void setAppScreenshotsLocalPath(Map<String, String> paths) { appScreenshotsLocalPath = paths; }
    public Map<String, String> getAppScreenshotsLocalPath() { return appScreenshotsLocalPath; }
    public List<String> getClickMonitorUrls() { return clickMonitorUrls; }
    public List<String> getViewMonitorUrls() { return viewMonitorUrls; }
    public List<String> getPlayMonitorUrls() { return playMonitorUrls; }
    public List<String> getStopMonitorUrls() { return stopMonitorUrls; }
    public List<String> getFinishMonitorUrls() { return finishMonitorUrls; }
    public String getIconLocalPath() { return iconLocalPath; }
    public void setIconLocalPath(String path) { iconLocalPath = path; }
    public String getVideoLocalPath() { return videoLocalPath; }
    public void setVideoLocalPath(String path) { videoLocalPath = path; }
    public ClickEventType getClickEventType() { return clickEventType; }
    public void setClickEventType(ClickEventType type) { clickEventType = type; }
    public void setDownloadStartTime(long time) { downloadStartTime = time; }

    public BaseAdInfo cloneByJson() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), BaseAdInfo.class);
    }
}
