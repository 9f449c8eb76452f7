/*
 * Tests two banner view classes on their own, giving each a listener that appends one word per
 * callback to a StringBuilder. The first test binds an ad info with no image and expects only the
 * no-image callback. It then passes a down and an up MotionEvent through onInterceptTouchEvent and
 * reads the recorded coordinates back. The second test binds a blank BaseAdInfo to BannerAdView2
 * and expects only the error callback, plus a ClickInfo touch tracker.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapp.ads.core.common.module.analytics.ClickInfo;
import renbezo.core.platform.module.ad.analytics.AdEvent2;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewsTest {

    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty
     * builder.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void bannerWithoutImageTellsItsListenerAndRecordsTouches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdView view = new BannerAdView(activity);
        view.setViewListener(new BannerAdView.BannerViewListener() {
            @Override
            public void onShow(BannerAdView adView) {
                events.append("show ");
            }

            @Override
            public void onNoImage() {
                events.append("no image ");
            }

            @Override
            public void onViewClick(View clickview, ClickInfo touchRecord) {
                events.append("click ");
            }

            @Override
            public void onCloseClick() {
                events.append("close ");
            }
        });
        BaseAdInfo info = new BaseAdInfo();
        info.templateType = "";
        view.setAdInfo(info);
        assertEquals("no image ", events.toString());

        long now = SystemClock.uptimeMillis();
        // Down is at (10, 20) and up is at (12, 21). The asserts read downX from the first event
        // and upY from the second, so they show that both events were stored.
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 21, 0));
        // Read through a static accessor that takes the view, not through an instance getter.
        ClickInfo touch = BannerAdView.getTouchRecord(view);
        assertEquals(10, touch.downX);
        assertEquals(21, touch.upY);
    }

    @Test
    public void templateBannerWithoutImageReportsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdView2 view = new BannerAdView2(activity);
        view.setViewListener(new BannerAdView2.BannerViewListener() {
            @Override
            public void onShown(BannerAdView2 bannerAdView2) {
                events.append("shown ");
            }

            @Override
            public void onError() {
                events.append("error ");
            }

            @Override
            public void onClose() {
                events.append("close ");
            }

            @Override
            public void onAdClick(View rootView, AdEvent2 tracker) {
                events.append("click ");
            }
        });
        // A BaseAdInfo with no fields set; the expected outcome is the error callback alone, with
        // no shown callback.
        view.bind(activity, new BaseAdInfo());
        assertEquals("error ", events.toString());
        assertTrue(view.touchTracker instanceof ClickInfo);
    }
}
