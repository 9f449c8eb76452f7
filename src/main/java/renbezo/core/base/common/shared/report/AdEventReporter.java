package renbezo.core.base.common.shared.report;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import adsdk.core.internal.common.base.analytics.AdEvent2;

/**
 * The feed ad's event reporter (the SDK's AdEventReporter under the names the feed ad calls).
 */
public class AdEventReporter<T extends BaseAdInfo> extends adsdk.core.internal.common.base.analytics.AdEventReporter<T> {
    public AdEventReporter(Context context, String configKey) {
        super(context, configKey);
    }

    public void onClick(AdEvent event, T adInfo, AdEvent2 viewEventInfo) {
        reportEvent(event, adInfo, viewEventInfo);
    }

    public void onEvent(AdEvent event, T adInfo) {
        report(event, adInfo);
    }
}
