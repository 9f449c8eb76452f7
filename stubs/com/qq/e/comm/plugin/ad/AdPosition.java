// Stand-in for the vendor ad SDK's ad placement.
package com.qq.e.comm.plugin.ad;

import com.qq.e.comm.plugin.base.ReportDelegate;

public class AdPosition implements ReportDelegate {
    public final String posId;
    public final AdType adType;

    public AdPosition(String posId, AdType adType) {
        this.posId = posId;
        this.adType = adType;
    }

    public String getPosId() {
        return posId;
    }

    public AdType getAdType() {
        return adType;
    }
}
