package app.module.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.jh.jrdzz.mi.MainApplication;

import app.ad.banner.AdHost;
import app.ad.banner.AdSlot;
import app.mediation.mediation.AdInfo;
import app.module.base.core.module.app.CacheHelper;
import app.module.base.core.module.callback.AbstractApiRequest;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void cacheServiceFinishesRightAfterItsStart() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        CacheHelper service = (CacheHelper) app.services.get(4);
        final int[] finished = {0};
        service.load(new AbstractApiRequest() {
            @Override
            public void onFinish() {
                finished[0]++;
            }
        });
        HttpResponse.instance().enabled = false; // started by an earlier test's application
        service.closeAd(app);
        // no project ad class is listed, so no ad is loaded and the listener is told at once
        assertEquals(0, HttpResponse.instance().adResults.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished[0]);
    }

    @Test
    public void interstitialLoadsOnTheTopScreenAndShowsHalfASecondLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(7, "placement");
        AdInfo ad = new AdInfo();
        ad.loadAd(slot);
        assertTrue(slot.loaded);
        ad.showAd(slot, new AdHost(activity));
        assertEquals(AdSlot.STATE_READY, slot.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(AdSlot.STATE_SHOWN, slot.getState());
        assertTrue(slot.events.contains("shown"));
        assertTrue(AdInfo.openMoreGameCallback(ad));
    }
}
