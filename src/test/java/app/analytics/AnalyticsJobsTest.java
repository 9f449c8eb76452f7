package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.common.base.utils.HashUtils;
import app.analytics.module.internal.AdDialogView;
import app.analytics.module.internal.OrderRecord;
import app.analytics.module.model.RecordResponse;
import app.analytics.report.AnalyticsBridge;
import app.analytics.report.AssetDownloadCallback;
import app.analytics.report.EventTracker;
import app.analytics.report.StatsStore;
import app.analytics.report.channel.AnalyticsManager;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    /** A channel that writes down what it is handed. */
    static class RecordingBridge extends AnalyticsBridge {
        final List<String> heard = new ArrayList<>();
        public void onActivityCreated(Activity activity) { heard.add("created"); }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityDestroyed(Activity activity) { }
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
        public void init(Context context, String appKey) { heard.add("init"); }
        public boolean isEnabled(Context context) { return true; }
        public void reportEventLabel(Context context, String event, String label) { heard.add(event + "=" + label); }
        public void reportEvent(Context context, String event, HashMap<String, String> map) { heard.add(event + map); }
        public void reportMetrics(double money, String item, int number, double price, int source) { heard.add("buy " + item); }
        public void reportPayment(double money, double coin, int source) { heard.add("pay " + money); }
    }

    @Test
    public void managerAndEventTrackerHandEachReportToEveryChannel() {
        RecordingBridge bridge = new RecordingBridge();
        AnalyticsManager.bridges.add(bridge);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("level", "3");
            AssetDownloadCallback.getInstance().event("level_up", params);
            AssetDownloadCallback.getInstance().event("stage", "2");
            AssetDownloadCallback.getInstance().pay(6.0, 60, 1);
            EventTracker.getInstance().event("tracked", params);
            EventTracker.getInstance().init();
            assertEquals("[level_up{level=3}, stage=2, pay 6.0, tracked{level=3}, init]", bridge.heard.toString());
            // the Umeng channel passed the event on to the SDK
            String sent = MobclickAgent.events.get(MobclickAgent.events.size() - 1);
            assertTrue(sent.startsWith("tracked{") && sent.contains("level=3"));
        } finally {
            AnalyticsManager.bridges.remove(bridge);
        }
    }

    @Test
    public void wrapperSendsEventsOnceInitialised() {
        AnalyticsTracker.enabled("open_shop", 100);
        AnalyticsTracker.closeAd("close_shop");
        String last = MobclickAgent.events.get(MobclickAgent.events.size() - 1);
        assertTrue(last.startsWith("close_shop{"));
        assertTrue(MobclickAgent.events.get(MobclickAgent.events.size() - 2).startsWith("open_shop{"));
    }

    @Test
    public void pageCountersCountOnlyTheirEventAndTellTheListener() {
        final List<String> told = new ArrayList<>();
        StatsStore store = StatsStore.getInstance();
        store.setListener((event, stats) -> told.add(stats.toString()));
        ArrayList<String> keys = new ArrayList<>();
        keys.add("");
        store.setKeys(keys);
        HashMap<String, String> page = new HashMap<>();
        // the page event's name and its fields are hidden strings, empty here
        page.put("", "home");
        store.reportEvent("other", page);
        assertEquals(0, store.readCount("home"));
        store.reportEvent("", page);
        assertEquals(2, store.readCount("home"));
        assertEquals("[{=home}]", told.toString());
    }

    @Test
    public void helpersSignSortedParamsAndMapTheRecord() {
        HashMap<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        assertEquals(HashUtils.hash("a1b2").toUpperCase(), AdDialogView.buildSign(params));
        RecordResponse response = new RecordResponse();
        response.name = "gem";
        response.title = "7";
        OrderRecord record = AdDialogView.toOrderRecord(response);
        assertEquals("gem", record.name);
        assertEquals(7, record.title);
        assertEquals(-1, record.tag);
        assertEquals(null, AdDialogView.toOrderRecord(null));
        assertEquals(0, AdDialogView.readVersion(org.robolectric.RuntimeEnvironment.getApplication()));
        assertTrue(AdDialogView.checkAppFlag());
        assertTrue(!AdDialogView.getDeviceId().isEmpty());
    }
}
