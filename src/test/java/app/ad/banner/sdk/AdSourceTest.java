/*
 * Checks that an ad source loads only after its init agent and its configured delay, and that
 * failures pile up as entries in the AdInfo's errors list.
 */
package app.ad.banner.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ad.banner.banner.InitAgent;

@RunWith(RobolectricTestRunner.class)
public class AdSourceTest {

    static class Source extends AdSource {
        @Override
        public String getName() {
            return "test";
        }

        @Override
        public void checkAD(AdInfo adInfo) {
        }
    }

    @Test
    public void loadWaitsForInitThenForItsDelayOnceAndReportsAnUnknownType() {
        Source source = new Source();
        // The stub init agent only sets inited and never calls the callback back.
        source.baseInitAgent = new InitAgent() {
            @Override
            public void init(AdDialogView request, Callback callback) {
                inited = true;
            }
        };
        // Idling the main looper for 2 seconds before any load source is given lets the test check
        // that nothing has failed yet.
        source.setDelayLoadAdTime(1);
        AdInfo adInfo = new AdInfo("banner", "1");
        source.loadAD(adInfo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, adInfo.errors.size());
        source.loadAdSource(new AdDialogView(null));
        // Ten seconds of idle time let the delayed load run, and it is expected to add exactly one
        // error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // every ad type name is hidden (empty) here, so the type is unknown
        assertEquals(1, adInfo.errors.size());
        // Clearing the timed-out ad is expected to add a second error.
        source.clearTimeOutAd(adInfo);
        assertEquals(2, adInfo.errors.size());
    }
}
