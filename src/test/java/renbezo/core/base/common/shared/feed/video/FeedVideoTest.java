/*
 * Robolectric test of a feed ad shown in a visible container: an exposure callback after one
 * second, a null view with render failure 3001, and then the close callback. The listener writes
 * each callback's name to events, so the asserts check the exact callback order.
 */
package renbezo.core.base.common.shared.feed.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapp.ads.core.common.module.visibility.VisibleScreen;

@RunWith(RobolectricTestRunner.class)
public class FeedVideoTest {
    private final List<String> events = new ArrayList<>();

    private final FeedAd.FeedInteractionListener listener = new FeedAd.FeedInteractionListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onRenderFail(int code, String msg) { events.add("failed " + code); }
        @Override public void onVideoStart() { events.add("start"); }
        @Override public void onVideoPause() { events.add("pause"); }
        @Override public void onVideoResume() { events.add("resume"); }
    };

    @Test
    public void feedAdReportsItsExposureAndStopsOnItsHiddenLayout() {
        FrameLayout container = VisibleScreen.container();
        BaseAdInfo ad = new BaseAdInfo();
        HttpResponse feed = new HttpResponse();
        feed.show((Activity) container.getContext(), container, ad, listener);
        // Moves the paused main-looper clock on by one second so the delayed visibility checks
        // posted by show can run and report the exposure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[show]", events.toString());

        // the feed layout is named by a hidden string: there is none to inflate
        assertNull(feed.createView(ad));
        assertEquals("[show, failed 3001]", events.toString());
        // close still reports onAdClosed after the render failure.
        feed.close();
        assertEquals("[show, failed 3001, closed]", events.toString());
    }
}
