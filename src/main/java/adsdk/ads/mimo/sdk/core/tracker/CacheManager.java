/*
 * Gives AdEventReporter the track and trackWithViewInfo calls that the splash code uses. The
 * view-info variant forwards to reportEvent with the extra AdEvent2, and the plain one forwards to
 * report.
 */
package adsdk.ads.mimo.sdk.core.tracker;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import adsdk.core.internal.common.base.analytics.AdEvent2;
import adsdk.core.internal.common.base.analytics.AdEventReporter;

/**
 * The splash's ad event tracker (the SDK's AdEventReporter).
 */
public class CacheManager<T extends BaseAdInfo> extends AdEventReporter<T> {
    /**
     * configKey goes unchanged to the AdEventReporter constructor.
     */
    public CacheManager(Context context, String configKey) {
        super(context, configKey);
    }

    public void trackWithViewInfo(AdEvent event, T adInfo, AdEvent2 viewEventInfo) {
        reportEvent(event, adInfo, viewEventInfo);
    }

    public void track(AdEvent event, T adInfo) {
        report(event, adInfo);
    }
}
