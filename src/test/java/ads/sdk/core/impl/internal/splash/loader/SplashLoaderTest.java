package ads.sdk.core.impl.internal.splash.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.sdk.core.impl.internal.server.cache.ImageCacheProvider;

@RunWith(RobolectricTestRunner.class)
public class SplashLoaderTest {

    final List<String> events = new ArrayList<>();
    final SplashAd.SplashAdListener listener = new SplashAd.SplashAdListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdLoadFailed(int code, String msg) { events.add("failed " + code); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdRenderFailed() { events.add("render failed"); }
    };

    @Test
    public void cachedAdImageIsShownAndFailuresReachTheListener() throws Exception {
        FrameLayout container = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        UnusedPlaceholder loader = new UnusedPlaceholder();
        loader.cache = container;
        loader.enabled = listener;
        BaseAdInfo ad = new BaseAdInfo();
        ad.assetImageUrl = "http://127.0.0.1/splash.png";
        File cached = ImageCacheProvider.getImageCacheManager().file(ad.assetImageUrl);
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        // the ad list as the server would answer the request
        loader.handleAdList(Collections.singletonList(ad));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cached.getAbsolutePath(), ad.getImgLocalPath());
        assertEquals("loaded", events.get(0));

        loader.handleAdList(Collections.<BaseAdInfo>emptyList());
        assertTrue(events.contains("failed 2001"));
        assertTrue(events.contains("show"));

        // the request itself goes to the SDK's server, whose address is hidden (empty): it fails
        int before = events.size();
        loader.loadAd(container, "token", listener);
        for (int i = 0; i < 50 && events.size() == before; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.get(events.size() - 1).startsWith("failed"));
    }

    @Test
    public void destroyedLoaderLetsGoOfItsPendingImageDownload() throws Exception {
        UnusedPlaceholder loader = new UnusedPlaceholder();
        loader.enabled = listener;
        BaseAdInfo ad = new BaseAdInfo();
        try (ServerSocket silent = new ServerSocket(0)) { // takes the connection and never answers
            ad.assetImageUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/splash.png";
            int before = loader.adInfo.listeners.size();
            loader.handleAdList(Collections.singletonList(ad));
            assertEquals(before + 1, loader.adInfo.listeners.size());
            loader.destroy();
            assertEquals(before, loader.adInfo.listeners.size());
        }
    }
}
