// Stand-in for the vendor ad SDK's express ad: an ad item whose information is the loaded ad entity.
package com.qq.e.comm.plugin.express;

import com.qq.e.comm.plugin.model.AdItem;

public class ExpressAd extends AdItem {
    public String adName;
    public String secondaryId;
    public int typeCode;
    public boolean valid;
    public com.qq.e.comm.plugin.entity.AdItem entity;

    public String getAdName() {
        return adName;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public com.qq.e.comm.plugin.entity.AdItem getAdInfo() {
        return entity;
    }
}
