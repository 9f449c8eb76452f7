/*
 * Tests this package's HttpResponse as a reward video loader. DownloaderFactory is given a
 * downloader whose adKey does nothing. handleAds on a template ad with two screenshots should then
 * report request success and load success even though the second screenshot fails. show is then
 * expected to launch RewardVideoAdActivityNew. A separate load that cannot reach the server is
 * expected to end in failure -2.
 */
package adsdk.internal.base.core.impl.reward.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdActivityNew;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adsdk.internal.base.core.impl.server.resource.DownloaderFactory;
import adsdk.internal.base.core.impl.server.resource.ResourceDownloader;

@RunWith(RobolectricTestRunner.class)
public class RewardLoaderTest {
    private final List<String> calls = new ArrayList<>();

    private final RewardVideoAd.RewardVideoLoadListener listener = new RewardVideoAd.RewardVideoLoadListener() {
        @Override public void onAdRequestSuccess() { calls.add("requested"); }
        @Override public void onAdLoadSuccess() { calls.add("loaded"); }
        @Override public void onAdLoadFailed(int code, String msg) { calls.add("failed " + code); }
    };

    /**
     * Runs 40 rounds of a 50 ms sleep followed by a main looper drain, about two seconds in all,
     * so work on other threads and the callbacks it posts to the main thread can both finish.
     */
    private void idle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aLoadedAdWhoseLastScreenshotFailsStillCompletesAndShows() throws Exception {
        // assets are "downloaded" by the test: nothing goes over the network
        DownloaderFactory.downloader = new ResourceDownloader(RuntimeEnvironment.getApplication()) {
            // With an empty adKey, download outcomes come only from the onDownloadSuccess and
            // onDownloadFailed calls the test makes below.
            @Override
            public void adKey(String url, boolean useMsaDiskLruCache) {
            }
        };
        BaseAdInfo ad = new BaseAdInfo();
        ad.id = 11;
        ad.templateType = "TEMPLATE_6";
        ad.appScreenshotUrls = Arrays.asList("https://example.org/s1.png", "https://example.org/s2.png");
        HttpResponse loader = new HttpResponse();
        loader.cacheManager = listener;
        loader.handleAds(Collections.singletonList(ad));
        idle();
        loader.adInfo.onDownloadSuccess("https://example.org/s1.png");
        // One screenshot succeeds and one fails, yet the assertion expects loaded, so a failed
        // screenshot does not block completion.
        loader.adInfo.onDownloadFailed("https://example.org/s2.png");
        idle();
        assertEquals("[requested, loaded]", calls.toString());

        Activity activity = Robolectric.setupActivity(Activity.class);
        loader.show(activity, null);
        assertEquals(RewardVideoAdActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // DownloaderFactory.downloader is static, so it is reset so the test's downloader does not
        // carry over to other tests in the same run.
        DownloaderFactory.downloader = null;
    }

    @Test
    public void loadThatCannotReachTheServerFails() throws Exception {
        new HttpResponse().load("pos-1", listener);
        // Waits up to about five seconds for the first callback without draining the main looper,
        // then expects exactly one failure.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("[failed -2]", calls.toString());
    }
}
