/*
 * Checks that a banner view shown twice binds only once, and that closing it calls the close
 * listener and then the AdResult, removes its child, closes the slot and drops its cache manager.
 * The subclass, the result and the listener all write to one log, so the expected text fixes the
 * order of every step.
 */
package app.ad.banner.view.banner2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.AdHost;
import app.ad.banner.AdSlot;
import app.ad.banner.view.AdHolder;
import app.ad.banner.view.AdResult;

@RunWith(RobolectricTestRunner.class)
public class BannerViewCloseTest {

    /**
     * Log shared by the banner subclass, the AdResult and the close listener.
     */
    final List<String> events = new ArrayList<>();

    // A banner view as an ad source's would be: it binds by adding one view.
    class Banner extends HttpResponse {
        Banner(Context context, AdResult result) {
            super(context, result);
        }

        @Override public void refreshAd() { events.add("refresh"); }
        @Override public void setImageViewParams(Bitmap bitmap) { }
        @Override public void setMediaViewParams(View mediaView) { }
        @Override public void setAdResources(AdHost host) { }
        @Override public void setAdHolder(AdHolder holder) { }
        /**
         * Binding adds exactly one child, so a child count of 0 after close shows that close
         * removed it.
         */
        @Override public void bindAd(AdHost host) { addView(new View(getContext())); events.add("bound"); }
        @Override public void bindAd(AdHost host, String addId) { }
        @Override public boolean isBusy() { return false; }
        @Override public String getAdTitle() { return ""; }
    }

    @Test
    public void bannerShowsOnceAndItsCloseEndsSlotAndResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AdSlot slot = new AdSlot(5, "unit");
        Banner banner = new Banner(activity, new AdResult() {
            @Override
            public AdSlot getAdInfo() {
                return slot;
            }

            @Override
            public void closeAd() {
                events.add("result closed");
            }
        });
        banner.setOnCloseListener(new AdEvent2() {
            @Override
            public void onClose() {
                events.add("closed");
            }
        });
        // Shown once before it has a parent and once after; the expected log holds a single
        // refresh and bind, so together these calls bind only once.
        banner.showAd(new AdHost(activity));
        new FrameLayout(activity).addView(banner);
        banner.showAd(new AdHost(activity));
        // The slot's first recorded event is expected to start with "show ".
        assertTrue(slot.events.get(0).startsWith("show "));

        // Close is expected to log "closed" from the listener before "result closed" from the
        // AdResult.
        banner.closeAd();
        assertEquals("[refresh, bound, closed, result closed]", events.toString());
        assertEquals(0, banner.getChildCount());
        assertEquals(AdSlot.STATE_CLOSED, slot.getState());
        assertNull(banner.cacheManager);
    }
}
