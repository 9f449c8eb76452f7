package com.qq.ads.comm.plugin.util;

import static com.qq.ads.comm.plugin.util.PluginStartTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.plugin.ad.AdPosition;
import com.qq.e.comm.plugin.ad.AdRequestInfo;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.express.ExpressAd;
import com.qq.e.comm.plugin.model.AdInfo2;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.model.DisplayRule;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportSender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Deque;
import java.util.List;

// Ad responses, expiry, sources and stages, the display filters, request flags and parameters,
// bidding notices and the event reports. Every hidden JSON and settings key is "".
@RunWith(RobolectricTestRunner.class)
public class AdDataTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReportSender.sent.clear();
        settings("{}");
    }

    private void settings(String json) throws Exception {
        SdkContext.getInstance().init(app, new JSONObject(json));
    }

    private static AdItem splashItem(String status) {
        AdItem item = new AdItem();
        item.posId = "pos1";
        item.adType = AdType.SPLASH.getValue();
        item.displayRule = new DisplayRule();
        item.displayRule.status = status;
        return item;
    }

    @Test
    public void responseGivesThePlacementsAdsOrTheError() throws Exception {
        JSONObject root = new JSONObject("{\"\": {\"pos1\": {\"\": [{\"\": 5}, {\"\": 2}]}}}");
        Pair<JSONArray, Pair<Integer, Integer>> ok = AdPluginUtils.parsePosArray(root, "pos1", null, false);
        assertEquals(2, ok.first.length());
        assertEquals(2000, (int) ok.second.second);
        List<JSONObject> kept = AdPluginUtils.filterAdObjects(ok.first, new AdPosition("pos1", AdType.NATIVEEXPRESSAD), "pos1");
        assertEquals(2, kept.size());

        Pair<JSONArray, Pair<Integer, Integer>> error = AdPluginUtils.parsePosArray(new JSONObject("{\"\": 7}"), "pos1", null, false);
        assertNull(error.first);
        assertEquals(2001, (int) error.second.second);
        assertNotNull(find(7));
        assertEquals(2003, (int) AdPluginUtils.parsePosArray(new JSONObject("{\"\": {}}"), "pos1", null, false).second.second);
    }

    @Test
    public void expiryCountsFromTheLoadTimeByItemOrPlacementSetting() throws Exception {
        com.qq.e.comm.plugin.entity.AdItem entity = new com.qq.e.comm.plugin.entity.AdItem();
        entity.loadTime = SystemClock.elapsedRealtime();
        entity.timeoutMinutes = 10;
        entity.adType = AdType.UNIFIED_BANNER;
        assertEquals(entity.loadTime + 10 * 60000L, AdPluginUtils.getTimeoutMillis(entity));
        entity.timeoutMinutes = 0;
        settings("{\"\": 30}");
        assertEquals(entity.loadTime + 30 * 60000L, AdPluginUtils.getTimeoutMillis(entity));
        // from 10000 up the setting names a cached value
        settings("{\"\": 20000, \"20000\": 45}");
        assertEquals(entity.loadTime + 45 * 60000L, AdPluginUtils.getTimeoutMillis(entity));
        assertEquals(20000, AdTimeoutUtil.getAdTimeoutByType(AdType.UNIFIED_BANNER, "pos1"));
        assertEquals(50, AdTimeoutUtil.getAdTimeoutByType(AdType.SPLASH, "pos1"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        assertTrue(AdPluginUtils.logIfExpired(SystemClock.elapsedRealtime() - 1000));
        assertFalse(AdPluginUtils.logIfExpired(SystemClock.elapsedRealtime() + 1000));
    }

    @Test
    public void adInfoParsingAndTheSupportedTypes() throws Exception {
        AdInfo2 info = AdUtil.parseAdInfo(new JSONObject("{\"\": \"x\"}"));
        assertEquals("x", info.id);
        assertEquals("x", info.name);
        assertNull(AdUtil.parseAdInfo(new JSONObject("{}")));
        assertTrue(AdDataParser.isSupportedAd(new JSONObject("{\"\": 12}")));
        assertFalse(AdDataParser.isSupportedAd(new JSONObject("{\"\": 7}")));
        assertTrue(AdDataParser.isAppAd(new JSONObject("{\"\": 38}")));
    }

    @Test
    public void stagesFollowTheFiltersAndTheResolvedSource() throws Exception {
        // auto-load is on by default for an item with no extra data, and off where the config says so
        assertEquals(2, (int) AdDataUtil.getReportStages(new AdItem()).peek());
        settings("{\"\": 0}");
        Deque<Integer> stages = AdDataUtil.getReportStages(splashItem("show"));
        assertEquals(3, (int) stages.peek());
        assertEquals(2, stages.size());
        assertEquals(1, AdDataUtil.getReportStages(new AdItem()).size());

        settings("{\"\": 20000, \"20000\": 3}");
        AdDataUtil.getReportStages(splashItem("show"));
        assertArrayEquals(new Integer[]{3, 5}, find(9411106).values);
    }

    @Test
    public void savedSourceIsReadBackForTheRequest() throws Exception {
        settings("{\"k\": 20001, \"20001\": 1}");
        assertFalse(AdDataUtil.isAdSourceSet("k", "pos1"));
        AdDataUtil.saveAdSource("k", "pos1", splashItem("show"));
        assertTrue(AdDataUtil.isAdSourceSet("k", "pos1"));
    }

    @Test
    public void expressFilterAcceptsValidPlainExpressAdsOnly() throws Exception {
        settings("{\"\": 1}");
        ExpressAd ad = new ExpressAd();
        ad.posId = "pos1";
        ad.displayRule = new DisplayRule();
        ad.displayRule.express = true;
        ad.displayRule.status = "show";
        ad.adName = "name";
        ad.typeCode = 30;
        ad.valid = true;
        assertTrue(AdFilterChain.passesAll(ad));
        ad.typeCode = 5;
        assertFalse(AdFilterChain.passesAll(ad));
        // without a status the stored entry decides
        AdItem item = splashItem(null);
        assertFalse(AdFilterChain.passesAll(item));
        com.qq.e.comm.plugin.store.AdStoreManager.getInstance().entries.put(item.displayRule, "stored");
        assertTrue(AdFilterChain.passesAll(item));
    }

    @Test
    public void requestFlagsCarryTheCapabilitiesOfTheRequest() {
        AdRequestInfo request = new AdRequestInfo();
        request.posId = "pos1";
        request.adType = AdType.REWARDVIDEOAD.getValue();
        request.featureEnabled = true;
        int base = 188 | 512 | 1024 | 4096 | 8192 | 16384 | 32768 | 65536;
        assertEquals(base | 2 | 64, AdSpecialTypes.computeFlags(request));
        request.adType = AdType.SPLASH.getValue();
        request.featureEnabled = false;
        assertEquals(base | 2048, AdSpecialTypes.computeFlags(request));
    }

    @Test
    public void requestNamesTheAdTypesThatThePlacementSupports() throws Exception {
        settings("{\"\": 1}");
        JSONObject types = RequestInfoBuilder.buildSupportedAdTypes("pos1");
        // the full-screen and reward types ask isAdSourceSet with a hidden (empty) key, which it refuses;
        // the request's parameters then stop at the hidden cipher key
        assertEquals("{\"1\":2,\"4\":2,\"11\":2}", types.toString()); // splash, interstitial, native express
    }

    @Test
    public void biddingResultIsReportedOncePerRequestAndBidder() throws Exception {
        settings("{\"\": 1}");
        IBidding bidding = new IBidding() {
        };
        AdReportContext context = new AdReportContext();
        BiddingNotifier.reportBiddingResult(100, 2, "enc", "req1", null, context, bidding);
        assertTrue(BiddingNotifier.isReported("req1", bidding));
        BiddingNotifier.reportBiddingClick(100, null, "req1", context, bidding);
        assertNotNull(find(1408005));
        assertNotNull(find(1408004));
    }

    @Test
    public void eventReportsGoOutWithTheirIds() {
        AdReportContext context = new AdReportContext();
        EventReporter.reportInterstitialError(AdType.UNIFIED_INTERSTITIAL_FULLSCREEN, true, context, 5, null);
        assertArrayEquals(new Integer[]{5, null}, find(1030009).values);
        EventReporter.reportInterstitialError(AdType.SPLASH, true, context, 5, null);
        assertEquals(1, ReportSender.sent.size());
        EventReporter2.reportEvent(7L, 42, "msg", context);
        assertEquals(42, find(2020001).eventId);
        assertEquals(7L, find(2020001).traceId);
    }
}
