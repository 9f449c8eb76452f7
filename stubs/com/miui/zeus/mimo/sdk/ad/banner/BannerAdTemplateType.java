// Stand-in for the vendor ad SDK (mimo): the banner templates. Their layouts are the SDK's own resources,
// which are not here: each template's layout is res/layout/mimo_banner_template.xml, an empty frame.
package com.miui.zeus.mimo.sdk.ad.banner;

import android.graphics.Color;

import com.jh.jrdzz.mi.R;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public enum BannerAdTemplateType {
    TEMPLATE_1, TEMPLATE_2;

    public static BannerAdTemplateType typeOf(BaseAdInfo info) {
        return "2".equals(info.getTemplateType()) ? TEMPLATE_2 : TEMPLATE_1;
    }

    public int getLayoutId(boolean useAppElements) {
        return R.layout.mimo_banner_template;
    }

    public int getFiveElementsTextColor() {
        return this == TEMPLATE_2 ? Color.WHITE : Color.GRAY;
    }

    public boolean isFiveElementsHasShadowLayer() {
        return this == TEMPLATE_2;
    }
}
