package adsdk.ads.mimo.sdk.core.utils.report;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * Reports a render step of an ad (shown, failed) with the time it took, to the analytics tracker of its position.
 */
public final class AdReporter {
    public static void report(String upId, BaseAdInfo info, String step, String result, long startTime, String error) {
        AdAction action = Actions.newAdAction(step);
        action.addParam("result", result).addParam("cost", System.currentTimeMillis() - startTime)
                .addParam("error", error).addParam("adId", info == null ? 0 : info.getId());
        Analytics.getInstance(AppContextHolder.getContext()).getTracker(upId).track(step, action);
    }
}
