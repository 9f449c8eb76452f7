// Stand-in for the vendor ad SDK's ad item: a plain ad as its response gave it.
package com.qq.e.comm.plugin.model;

import org.json.JSONObject;

public class AdItem {
    public String posId;
    public String adId;
    public int adType;
    public String adTypeKey;
    public int type;
    public DisplayRule displayRule;
    public AdInfo2 adInfo;
    public JSONObject requestParams;
    public String winNoticeUrl;
    public String clickNoticeUrl;
    public int mediaWidth;
    public int mediaHeight;
    public final ConfigInfo configInfo = new ConfigInfo();
    public String startUrl;
    public int adSource;
    public String serviceKey;
    public String extraJson;

    public static class ConfigInfo {
        public int code;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementId() {
        return posId;
    }

    public String getPositionId() {
        return posId;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTypeKey() {
        return adTypeKey;
    }

    public int getType() {
        return type;
    }

    public DisplayRule getDisplayRule() {
        return displayRule;
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    public JSONObject getRequestParams() {
        return requestParams;
    }

    public String getWinNoticeUrl() {
        return winNoticeUrl;
    }

    public String getClickNoticeUrl() {
        return clickNoticeUrl;
    }

    public boolean hasMediaSize() {
        return mediaWidth > 0 && mediaHeight > 0;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public boolean shouldReportStart() {
        return startUrl != null;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getExtraJson() {
        return extraJson;
    }
}
