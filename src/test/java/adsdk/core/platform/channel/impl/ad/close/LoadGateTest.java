/*
 * Checks how closeAd on the HttpResponse singleton handles an AdRequest depending on network
 * state. load builds a request whose handler pushes the result into a one-slot queue, then waits
 * up to ten seconds for it. With the default network, the result keeps the request's ad type and
 * carries an error. After the active network is cleared, the answer comes back with no error.
 */
package adsdk.core.platform.channel.impl.ad.close;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import adsdk.core.platform.channel.impl.ad.request.AdRequest;
import adsdk.core.platform.channel.impl.util.model.AdLoadResult;

@RunWith(RobolectricTestRunner.class)
public class LoadGateTest {

    private AdLoadResult load() throws InterruptedException {
        final BlockingQueue<AdLoadResult> results = new ArrayBlockingQueue<>(1);
        AdRequest request = new AdRequest();
        request.tagId = "tag";
        request.adType = "1";
        // The handler adds to the queue, so poll returns the result as soon as closeAd calls back,
        // or null after ten seconds.
        request.handler = results::add;
        HttpResponse.getInstance().closeAd(request);
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void onlineLoadsGoToTheQueueAndOfflineOnesAnswerAtOnce() throws Exception {
        AdLoadResult online = load();
        assertEquals("1", online.adType);
        assertNotNull(online.error); // the request stops on the HTTP executor's hidden method name

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the connectivity service report no connection,
        // which gives the offline case.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdLoadResult offline = load();
        assertNull(offline.error);
        assertEquals("", offline.adType); // the type is a hidden string
    }
}
