package misadex.core.internal.module.base.utils;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;

/**
 * Whether a banner ad names one of the template banners (shown by the template banner renderer).
 */
public final class TemplateUtils {
    public static boolean isTemplate(String templateType) {
        for (BannerAdTemplateType type : BannerAdTemplateType.values()) {
            if (type.name().equals(templateType)) {
                return true;
            }
        }
        return false;
    }
}
