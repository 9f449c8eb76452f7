package adsdk.core.platform.channel.impl.util.model;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

import app.ads.bridge.sdk.core.common.error.AdError;

/**
 * What an ad load came to: the ad type, the ads, or the error.
 */
public class AdLoadResult {
    public String adType;
    public List<BaseAdInfo> ads = new ArrayList<>();
    public AdError error;

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
