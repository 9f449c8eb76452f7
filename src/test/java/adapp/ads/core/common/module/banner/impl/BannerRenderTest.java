/*
 * Drives a banner through its whole life on a visible Robolectric screen and checks the listener's
 * events and the container's children after each stage. The static LISTENER appends one word per
 * callback to the shared static events list, so the single test clears that list first and
 * compares its string form after each phase. Two show calls that are expected to fail come first.
 * A BannerAdView is then handed to onShow, and a picture-tagged click followed by a close
 * completes the sequence.
 */
package adapp.ads.core.common.module.banner.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapp.ads.core.common.module.analytics.AdEventTracker;
import adapp.ads.core.common.module.analytics.ClickInfo;
import adapp.ads.core.common.module.visibility.VisibleScreen;
import ads.banner.BannerAdView;
import renbezo.sdk.base.internal.impl.tracking.ShowTrackerView;

@RunWith(RobolectricTestRunner.class)
public class BannerRenderTest {
    /**
     * Static, so its entries outlive a single test; the test clears it before asserting exact
     * contents.
     */
    public static final List<String> events = new ArrayList<>();

    public static final BannerAd.BannerInteractionListener LISTENER = new BannerAd.BannerInteractionListener() {
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdDismiss() { events.add("dismiss"); }
        @Override public void onRenderSuccess() { events.add("rendered"); }
        @Override public void onRenderFail(int code, String msg) { events.add("failed " + code); }
    };

    @Test
    public void bannerIsShownReportedClickedAndClosed() {
        events.clear();
        FrameLayout container = VisibleScreen.container();
        Activity activity = (Activity) container.getContext();
        HttpResponse banner = new HttpResponse(activity, new AdEventTracker<BaseAdInfo>(activity, "banner"));
        // The ad is null on this first call; the assertion below expects failure code 2001 from it
        // and 3000 from the next call.
        banner.show(activity, null, container, 1f, LISTENER);
        BaseAdInfo ad = new BaseAdInfo();
        ad.landingPageUrl = "https://example.org";
        banner.show(activity, ad, container, 2f, LISTENER);
        // Drains queued main-thread work so that callbacks posted by either show call have run
        // before events is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed 2001, failed 3000]", events.toString()); // the ad has no image

        BannerAdView view = new BannerAdView(activity);
        banner.onShow(view);
        // Advances the paused main looper by one second so that delayed work from onShow runs. The
        // view is then expected at index 0, with a ShowTrackerView added after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(view, container.getChildAt(0));
        assertTrue(container.getChildAt(1) instanceof ShowTrackerView);
        assertEquals(1f, banner.activity, 0f);

        View picture = new View(activity);
        // The tag marks this view as the picture area, and the click on it is expected to add
        // click to events before the close adds dismiss.
        picture.setTag(ClickAreaType.TYPE_PICTURE);
        banner.onViewClick(picture, new ClickInfo());
        banner.onCloseClick();
        assertEquals("[failed 2001, failed 3000, rendered, show, click, dismiss]", events.toString());
        assertEquals(0, container.getChildCount());
    }
}
