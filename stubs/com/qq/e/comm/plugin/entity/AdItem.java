// Stand-in for the vendor ad SDK's ad entity: the loaded ad with its information.
package com.qq.e.comm.plugin.entity;

import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.model.AdInfo;
import com.qq.e.comm.plugin.model.AdInfo2;

public class AdItem extends AdInfo2 {
    public long loadTime;
    public AdInfo appInfo;
    public int timeoutMinutes;
    public AdType adType;
    public String posId;
    public String configScope;
    public int productType;
    public int creativeType;
    public boolean splashZoomOut;

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isLoadTimeValid() {
        return loadTime > 0;
    }

    public boolean isAppAd() {
        return appInfo != null;
    }

    public AdInfo getAppInfo() {
        return appInfo;
    }

    public int getTimeoutMinutes() {
        return timeoutMinutes;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getPosId() {
        return posId;
    }

    public String getConfigScope() {
        return configScope;
    }

    public int getProductType() {
        return productType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public boolean isSplashZoomOut() {
        return splashZoomOut;
    }
}
