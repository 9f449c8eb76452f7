package ads.sdk.internal.core.impl.utils.analytics;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import ads.sdk.core.base.common.utils.analytics.UnusedPlaceholder;

// Reports a step of an ad request (its category is the ad's up id) through the analytics reporter.
public class AdRequestTJAgentHelper {
    public static void report(String upId, BaseAdInfo info, String action, String label, long startTime, String value) {
        if (info == null) {
            UnusedPlaceholder.report(upId, action, label, startTime, value);
        } else {
            UnusedPlaceholder.reportAd(upId, info, action, label, startTime, value);
        }
    }
}
