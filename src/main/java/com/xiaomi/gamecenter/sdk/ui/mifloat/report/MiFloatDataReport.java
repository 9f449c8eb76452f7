/*
 * Two static calls that each send one page view through the collector singleton for page "float".
 * They differ only in the event name.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.report;

import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;

// Page events of the float ball.
public class MiFloatDataReport {

    public static void reportShow() {
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName("float").curpageEventName("show").build());
    }

    public static void reportMenuShown() {
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder().curpageName("float").curpageEventName("menu").build());
    }
}
