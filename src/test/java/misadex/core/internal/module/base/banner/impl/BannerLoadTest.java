package misadex.core.internal.module.base.banner.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import misadex.core.internal.module.base.server.download.DownloaderProvider;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadTest {
    private final List<String> loads = new ArrayList<>();

    private final BannerAd.BannerLoadListener listener = new BannerAd.BannerLoadListener() {
        @Override public void onBannerAdLoadSuccess() { loads.add("loaded"); }
        @Override public void onAdLoadFailed(int code, String msg) {
            loads.add("failed " + code + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
        }
    };

    private void waitFor(int count) throws Exception {
        for (int i = 0; i < 100 && loads.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadedBannerGetsItsImageAndRefreshesUntilReleased() throws Exception {
        UnusedPlaceholder banner = new UnusedPlaceholder();
        banner.confirmButton = listener; // as loadAd sets it: the failed load is RewardLoaderTest's
        BaseAdInfo ad = new BaseAdInfo();
        ad.assetImageUrl = "https://example.org/banner.png";
        ad.refreshInterval = 30000;
        ad.circulationMaxTime = 3;
        File image = DownloaderProvider.getInstance().file(ad.assetImageUrl);
        assertTrue(image.getParentFile().isDirectory() && image.createNewFile());
        banner.onAdListLoaded(Collections.singletonList(ad));
        waitFor(1);
        assertEquals("[loaded]", loads.toString());
        assertEquals(image.getPath(), ad.getImgLocalPath());

        banner.new AdDialogView(null).onAdShow(); // the first show starts the refresh rounds
        assertTrue(banner.handler.hasCallbacks(banner.touchArea));
        banner.touchArea.run(); // the banner is not on screen: the tick waits for the next one
        assertTrue(banner.handler.hasCallbacks(banner.touchArea));
        banner.release();
        assertFalse(banner.handler.hasCallbacks(banner.touchArea));
    }

    @Test
    public void emptyAdListFailsTheLoadOnTheMainThread() throws Exception {
        UnusedPlaceholder banner = new UnusedPlaceholder();
        banner.confirmButton = listener;
        banner.onAdListLoaded(Collections.<BaseAdInfo>emptyList());
        waitFor(1);
        assertEquals("[failed 2001 on main]", loads.toString());
    }

    @Test
    public void refreshImageDownloadLetsGoOfItsListener() throws Exception {
        UnusedPlaceholder banner = new UnusedPlaceholder();
        BaseAdInfo ad = new BaseAdInfo();
        ad.assetImageUrl = "http://localhost:1/refresh.png"; // nothing listens: the download fails
        int before = banner.failureCount.listeners.size();
        banner.loadImageAsync(ad);
        for (int i = 0; i < 100 && banner.failureCount.listeners.size() > before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before, banner.failureCount.listeners.size());
    }
}
