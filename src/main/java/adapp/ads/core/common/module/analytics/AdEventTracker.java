package adapp.ads.core.common.module.analytics;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import adsdk.core.internal.common.base.analytics.AdEvent2;
import adsdk.core.internal.common.base.analytics.AdEventReporter;

/**
 * The banner's ad event tracker (the SDK's AdEventReporter); a click carries the banner's click record.
 */
public class AdEventTracker<T extends BaseAdInfo> extends AdEventReporter<T> {
    public AdEventTracker(Context context, String configKey) {
        super(context, configKey);
    }

    public void trackEvent(AdEvent event, T adInfo, ClickInfo clickInfo) {
        reportEvent(event, adInfo, toViewEventInfo(clickInfo));
    }

    public void trackAdEvent(AdEvent event, T adInfo) {
        report(event, adInfo);
    }

    /** The click record as the analytics' view event info: down and up on screen, size, down in the view. */
    public static AdEvent2 toViewEventInfo(ClickInfo clickInfo) {
        if (clickInfo == null) {
            return null;
        }
        AdEvent2 info = new AdEvent2();
        info.click = clickInfo.screenX + clickInfo.downX;
        info.view = clickInfo.screenY + clickInfo.downY;
        info.videoStart = clickInfo.screenX + clickInfo.upX;
        info.videoPause = clickInfo.screenY + clickInfo.upY;
        info.closeAd = clickInfo.width;
        info.enabled = clickInfo.height;
        info.adInfo = clickInfo.downX;
        info.url = clickInfo.downY;
        return info;
    }
}
