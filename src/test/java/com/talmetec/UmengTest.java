/*
 * Checks the analytics bridge to MobclickAgent and UMGameAgent: the AnalyticsTracker class loaded
 * by name sends events and payments, and fumyui's static methods reach the same agents. Each check
 * reads the most recent entry an agent recorded through last.
 */
package com.talmetec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.velnoren.fumyui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.ui.tracker.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {

    /**
     * Returns the newest entry and throws on an empty list, so each check relies on the call
     * before it having recorded something.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void umengPlugInSendsEventsAndMapsThePayChannel() throws Exception {
        // loaded by name as AnalyticsHub loads its trackers
        AnalyticsTracker plugIn = (AnalyticsTracker) Class.forName("com.talmetec.AnalyticsAdapter").newInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugIn.init(activity);
        plugIn.event(activity, "stage", "2");
        // The event is recorded as its name followed by its parameter map.
        assertEquals("stage{stage=2}", last(MobclickAgent.events));
        // The channel code is mapped before it is passed on: 0x02 becomes 22, 0x65 becomes 51, and
        // 0x50 falls back to 1.
        plugIn.pay(6.0, 60.0, 0x02); // an Ali channel
        assertEquals("6.0 60.0 22", last(UMGameAgent.payments));
        plugIn.pay(6.0, 60.0, 0x65); // a WeChat channel
        assertEquals("6.0 60.0 51", last(UMGameAgent.payments));
        plugIn.pay(6.0, 60.0, 0x50); // neither
        assertEquals("6.0 60.0 1", last(UMGameAgent.payments));
    }

    @Test
    public void nativeFacadeReachesTheUmengBridge() {
        fumyui.logEventWithParams("shop", new HashMap<>(Collections.singletonMap("item", "sword")));
        // the bridge adds the app's key and ids under hidden names ("" here, with empty values)
        assertEquals("shop{=, item=sword}", last(MobclickAgent.events));
        fumyui.reportPurchase(6.0, 60.0, 1);
        assertEquals("6.0 60.0 1", last(UMGameAgent.payments));
    }
}
