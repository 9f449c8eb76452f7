package adsdk.ads.mimo.sdk.core.splash.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashRenderTest {
    private final List<String> calls = new ArrayList<>();

    private final SplashAd.SplashAdListener listener = new SplashAd.SplashAdListener() {
        @Override public void onAdClick() { calls.add("click"); }
        @Override public void onAdDismissed() { calls.add("dismissed"); }
        @Override public void onAdRenderFailed() { calls.add("renderFailed"); }
        @Override public void onAdShow() { calls.add("show"); }
        @Override public void onAdLoadFailed(int code, String msg) { calls.add("failed " + code); }
        @Override public void onAdLoaded() { calls.add("loaded"); }
    };

    private HttpResponse showSplash(FrameLayout container) {
        HttpResponse splash = new HttpResponse();
        BaseAdInfo ad = new BaseAdInfo();
        ad.setImgLocalPath("/sdcard/splash.png");
        splash.showAd(ad, container, listener);
        return splash;
    }

    @Test
    public void splashShowsItsTemplateAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        showSplash(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getChildAt(0) instanceof EventRecordRelativeLayout);
        assertEquals("[show]", calls.toString());
        // the splash dismisses itself after 5 s, on the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[show, dismissed]", calls.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void destroyWhileShowingStopsTheSkipCountdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        HttpResponse splash = showSplash(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int left = splash.busy;
        splash.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, splash.busy);
    }

    @Test
    public void earlyFailuresReachTheCallersListener() {
        new HttpResponse().showAd(null, null, listener);
        new HttpResponse().showAd(new BaseAdInfo(), new FrameLayout(Robolectric.setupActivity(Activity.class)), listener);
        assertEquals("[failed 3001, failed 3000]", calls.toString());
    }
}
