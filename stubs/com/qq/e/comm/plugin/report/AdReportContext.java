// Stand-in for the vendor ad SDK's report context: what a report says about its ad.
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.model.AdItem;

import org.json.JSONObject;

public class AdReportContext {
    public String posId;
    public AdType adType;
    public String adId;
    public JSONObject adData;

    public static AdReportContext of(AdItem item) {
        AdReportContext context = new AdReportContext().setPosId(item.getPosId());
        context.setAdId(item.getAdId());
        return context;
    }

    public AdReportContext setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdData(JSONObject adData) {
        this.adData = adData;
    }
}
