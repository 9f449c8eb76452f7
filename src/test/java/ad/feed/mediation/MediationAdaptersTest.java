package ad.feed.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.feed.mediation.loader.AdManager;
import ad.feed.mediation.loader.AdSdkBridge;
import ad.feed.mediation.loader.AppHolder;
import ad.feed.mediation.loader.BannerAdManager;
import app.ad.banner.AdHost;
import app.ad.banner.AdSlot;
import app.core.ad.slot.AdRegistry;
import app.core.ad.slot.AdResult;

@RunWith(RobolectricTestRunner.class)
public class MediationAdaptersTest {

    @Test
    public void sdkInitAnswersTheCallerAndThenAnswersAtOnce() {
        AppHolder.instance = null;
        final int[] answers = {0};
        AppHolder.HttpResponse callback = new AppHolder.HttpResponse() {
            @Override
            public void onSuccess() {
                answers[0]++;
            }
        };
        AppHolder.getInstance().initCount = 1; // as a failed first init leaves it
        AppHolder.getInstance().initSdk("app", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHolder.getInstance().isInitialized());
        AppHolder.getInstance().initSdk("app", callback);
        assertEquals(2, answers[0]);
    }

    @Test
    public void rewardVideoIsClosedAsEarnedOnlyAfterItsReward() {
        Robolectric.buildActivity(Activity.class).setup();
        OrderRecord record = new OrderRecord();
        AdSlot slot = new AdSlot(7, "unit");
        record.loadAd(slot);
        assertTrue(slot.events.contains("loaded"));
        MMRewardVideoAd ad = record.enabled.get(7);
        record.showAd(slot, null);
        assertTrue(slot.events.contains("shown"));
        ad.listener.onAdReward(ad, new MMAdReward("coin", 5));
        ad.listener.onAdClosed(ad);
        assertTrue(slot.events.contains("closed"));
        assertFalse(record.enabled.containsKey(7));

        AdSlot unrewarded = new AdSlot(8, "unit");
        record.loadAd(unrewarded);
        MMRewardVideoAd second = record.enabled.get(8);
        record.showAd(unrewarded, null);
        second.listener.onAdClosed(second);
        assertFalse(unrewarded.events.contains("closed"));
        assertTrue(unrewarded.events.get(unrewarded.events.size() - 1).startsWith("failure"));
    }

    @Test
    public void rewardVideoWithoutActivityReportsFailure() {
        Robolectric.buildActivity(Activity.class).setup().destroy();
        AdSlot slot = new AdSlot(9, "unit");
        new OrderRecord().loadAd(slot);
        assertTrue(slot.events.get(0).startsWith("failure"));
    }

    @Test
    public void bannerIsShownAtTheBottomOfTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdManager manager = new BannerAdManager();
        assertTrue(manager.initialize());
        AdSlot slot = new AdSlot(3, "banner");
        manager.cache(slot, new AdHost(activity));
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout layout = manager.layouts.get(3);
        assertEquals(1, layout.getChildCount());
        assertEquals(layout.getChildAt(0).getLayoutParams().height, layout.getChildAt(0).getLayoutParams().width * 54 / 360);
        assertEquals(AdSlot.STATE_IDLE, slot.getState());
        // a second banner for the slot takes the place of the first
        AdSlot again = new AdSlot(3, "banner");
        manager.cache(again, new AdHost(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(layout.getParent());
        FrameLayout second = manager.layouts.get(3);
        assertNotNull(second.getParent());
        manager.removeSlot(again);
        assertNull(second.getParent());
    }

    private app.core.ad.slot.AdSlot bridgeSlot(int slotId, int markerId, final List<String> events) {
        app.core.ad.slot.AdSlot slot = new app.core.ad.slot.AdSlot(slotId, markerId);
        new AdSdkBridge().setAdConfig(slot, new AdResult() {
            @Override
            public void onResult(app.core.ad.slot.AdSlot s, String event) {
                events.add(event);
            }
        });
        return slot;
    }

    @Test
    public void interstitialClosedInTheSdkIsDestroyedUnderItsMarker() {
        Robolectric.buildActivity(Activity.class).setup();
        AdSdkBridge bridge = new AdSdkBridge();
        app.core.ad.slot.AdSlot slot = bridgeSlot(12, 5, new ArrayList<String>());
        bridge.loadAd(slot);
        MMInterstitialAd ad = AdManager.getInstance().interstitials.ads.get(5);
        bridge.initAd(slot);
        ad.listener.onAdClosed();
        assertTrue(ad.destroyed);
        assertNull(AdManager.getInstance().interstitials.ads.get(5));
    }

    @Test
    public void bridgeLoadsShowsAndReleasesItsSlotThroughTheSdk() {
        Robolectric.buildActivity(Activity.class).setup();
        List<String> events = new ArrayList<>();
        AdSdkBridge bridge = new AdSdkBridge();
        app.core.ad.slot.AdSlot slot = bridgeSlot(11, 2, events);
        bridge.initAd(slot);
        bridge.loadAd(slot);
        assertNotNull(AdManager.getInstance().interstitials.ads.get(2));
        bridge.initAd(slot);
        bridge.release(slot);
        bridge.initAd(slot);
        assertEquals("[failed, loaded, shown, failed]", events.toString());
        assertNull(AdRegistry.getInstance().slots.get(11));
    }
}
