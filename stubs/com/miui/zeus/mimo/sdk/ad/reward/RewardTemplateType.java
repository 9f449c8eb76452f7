// Stand-in for the vendor ad SDK's reward video templates, chosen by the ad's template name.
package com.miui.zeus.mimo.sdk.ad.reward;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public enum RewardTemplateType {
    TEMPLATE_1, TEMPLATE_6, TEMPLATE_6_HORIZONTAL;

    public static RewardTemplateType typeOf(BaseAdInfo info) {
        for (RewardTemplateType type : values()) {
            if (type.name().equals(info.getTemplateType())) {
                return type;
            }
        }
        return TEMPLATE_1;
    }

    public boolean isNeedDownloadAppIconResource() {
        return this != TEMPLATE_1;
    }
}
