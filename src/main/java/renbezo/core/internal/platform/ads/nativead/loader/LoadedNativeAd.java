package renbezo.core.internal.platform.ads.nativead.loader;

import com.miui.zeus.mimo.sdk.NativeAdData;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

/**
 * A loaded native ad as the host gets it: what to draw, taken from the ad.
 */
public class LoadedNativeAd extends NativeAdData {
    public void bindAdInfo(BaseAdInfo adInfo) {
        title = adInfo.getTemplateAppName();
        desc = adInfo.getSummary();
        iconUrl = adInfo.getIconUrl();
        imageUrl = adInfo.getAssetImageUrl();
        buttonText = adInfo.getButtonName();
        adMark = adInfo.getAdMark();
    }
}
