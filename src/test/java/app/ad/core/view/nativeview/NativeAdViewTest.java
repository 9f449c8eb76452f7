package app.ad.core.view.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.jh.jrdzz.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.banner.AdSlot;
import app.ad.banner.view.AdUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    private NativeAdView view(Activity activity, AdSlot slot) {
        AdUnit unit = new AdUnit(activity);
        unit.cacheManager = slot;
        NativeAdView view = new NativeAdView(activity, unit);
        new FrameLayout(activity).addView(view);
        view.imageReady();
        return view;
    }

    @Test
    public void configuredFrameIsPlacedAndItsCloseTakesTheViewAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(6, "native-unit");
        slot.adType = "native";
        // the four frame keys are hidden (all empty) here, so one value stands for all four
        slot.putValue("", "100");
        NativeAdView view = view(activity, slot);
        assertTrue(view.layoutAd());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(100, params.leftMargin);
        assertEquals(100, params.topMargin);

        view.findViewById(R.id.xxe).performClick();
        assertNull(view.getParent());
        assertTrue(slot.events.contains("closed"));
    }

    @Test
    public void frameBelowTheScreenBottomIsShrunkToFit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(8, "native-unit");
        slot.adType = "native";
        slot.brand = "vendor";
        slot.putValue("", "300");
        NativeAdView view = view(activity, slot);
        assertTrue(view.layoutAd());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screenHeight, params.topMargin + params.height);
    }

    @Test
    public void offScreenFrameIsReportedNotPlaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(7, "native-unit");
        slot.adType = "native";
        slot.putValue("", "100000");
        assertFalse(view(activity, slot).layoutAd());
        assertEquals(1, slot.events.size());
    }
}
