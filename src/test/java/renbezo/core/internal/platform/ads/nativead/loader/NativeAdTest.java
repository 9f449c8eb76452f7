package renbezo.core.internal.platform.ads.nativead.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapp.ads.core.common.module.visibility.VisibleScreen;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final List<String> events = new ArrayList<>();

    private final NativeAd.NativeAdLoadListener loadListener = new NativeAd.NativeAdLoadListener() {
        @Override public void onAdLoadSuccess(NativeAdData data) { events.add("loaded " + data.getTitle()); }
        @Override public void onAdLoadFailed(int code, String msg) { events.add("failed " + code); }
    };

    private final NativeAd.NativeAdInteractionListener listener = new NativeAd.NativeAdInteractionListener() {
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdShow() { events.add("show"); }
    };

    @Test
    public void aLoadedNativeAdRunsOnTheHostsView() throws Exception {
        HttpResponse nativeAd = new HttpResponse();
        nativeAd.loadListener = loadListener; // as load sets it: the failed load is RewardLoaderTest's
        BaseAdInfo ad = new BaseAdInfo();
        ad.appName = "Game";
        ad.landingPageUrl = "https://example.org";
        HttpResponse.dispatchAdLoaded(nativeAd, Collections.singletonList(ad));
        FrameLayout container = VisibleScreen.container();
        View adView = new View(container.getContext());
        container.addView(adView, new FrameLayout.LayoutParams(200, 100));
        nativeAd.enabled(adView, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        adView.performClick();
        assertEquals("[loaded Game, show, click]", events.toString());
        nativeAd.closeAd();
        assertFalse(adView.hasOnClickListeners());
    }
}
