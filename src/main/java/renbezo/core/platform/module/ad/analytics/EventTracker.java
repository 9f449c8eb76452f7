package renbezo.core.platform.module.ad.analytics;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import adapp.ads.core.common.module.analytics.AdEventTracker;

/**
 * The template banner's ad event tracker (the banner's AdEventTracker under the names it calls).
 */
public class EventTracker<T extends BaseAdInfo> extends AdEventTracker<T> {
    public EventTracker(Context context, String configKey) {
        super(context, configKey);
    }

    public void track(AdEvent event, T adInfo, AdEvent2 clickRecord) {
        trackEvent(event, adInfo, clickRecord);
    }

    public void trackEvent(AdEvent event, T adInfo) {
        trackAdEvent(event, adInfo);
    }
}
