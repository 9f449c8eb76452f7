// Stand-in for the vendor ad SDK's ad request.
package com.qq.e.comm.plugin.ad;

public class AdRequestInfo {
    public String posId;
    public int adType;
    public int type;
    public boolean featureEnabled;

    public String getPosId() {
        return posId;
    }

    public int getAdType() {
        return adType;
    }

    public int getType() {
        return type;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
