/*
 * Tests the splash adapter's shared instance. Loading from a host shows the splash in a container
 * attached to the host's views and reports SHOW, then IMPRESSION, to the request. Hiding the
 * splash undoes this. Without a live activity, the error is reported under the unit id that was
 * requested.
 */
package ad.mediation.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.core.sdk.api.AdRegistry;
import ad.core.sdk.api.AdRequest;
import app.ad.banner.AdHost;

@RunWith(RobolectricTestRunner.class)
public class SplashAdapterTest {

    @Test
    public void splashShowsInTheHostsContainerAndReportsToItsRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequest request = new AdRequest("k1", "splash-unit");
        AdSlot.getInstance().onAdLoadedFromHost(request, new AdHost(activity));
        // The cacheManager field keeps the unit id of the loaded request.
        assertEquals("splash-unit", AdSlot.getInstance().cacheManager);
        assertEquals("[SHOW, IMPRESSION]", request.events.toString());
        FrameLayout container = AdSlot.getInstance().adInfo;
        assertEquals(1, container.getChildCount());
        assertTrue(container.getParent() instanceof ViewGroup);

        AdSlot.getInstance().hideSplash();
        assertTrue(request.released);
        // Hiding releases the request, takes key k1 out of the shared registry and sets the
        // container to GONE.
        assertFalse(AdRegistry.getInstance().requests.containsKey("k1"));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void splashWithoutActivityReportsTheErrorUnderItsOwnId() {
        Robolectric.buildActivity(Activity.class).setup().destroy();
        // The instance is shared with the other test, so this field is cleared before loading.
        AdSlot.getInstance().enabled = null;
        AdSlot.getInstance().loadAd("other-unit", null);
        // The error is the second-to-last report, because one more report follows it.
        assertTrue(AdRequest.reports.get(AdRequest.reports.size() - 2).endsWith("ERROR other-unit"));
    }
}
