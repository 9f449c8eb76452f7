/*
 * Checks three bridge pieces: an event reported through the tracker named by the reporter, an
 * error that carries the SDK's error code, and a service connection that hands its binder back
 * only once.
 */
package app.ads.bridge.sdk.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.bridge.sdk.core.common.CacheHelper;
import app.ads.bridge.sdk.core.common.error.AdError;
import app.ads.bridge.sdk.core.common.support.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class BridgeReporterTest {

    @Test
    public void eventIsTrackedUnderItsTypeOnTheReportersTracker() throws Exception {
        new AdEventReporter(RuntimeEnvironment.getApplication(), "bridge").reportEvent(AdEvent.CLICK, "extra");
        // Blocks until an empty task on CacheHelper.executor completes; the assertion below relies
        // on the queued report having run by then.
        CacheHelper.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        // The first action on the "bridge" tracker is expected to carry the event's enum name,
        // "CLICK".
        AdAction action = (AdAction) Analytics.getInstance(RuntimeEnvironment.getApplication()).getTracker("bridge").tracked.get(0);
        assertEquals("CLICK", action.event);
    }

    @Test
    public void errorCarriesTheSdkCodeAndABinderIsAwaitedOnce() throws Exception {
        AdError error = new AdError(MimoAdError.ERROR_3001);
        assertEquals(3001, error.getCode());
        AppHolder connection = new AppHolder();
        IBinder binder = new Binder();
        // A null component name; only the binder is used.
        connection.onServiceConnected(null, binder);
        assertSame(binder, connection.awaitBinder());
        // A second wait for the same binder is expected to throw IllegalStateException.
        try {
            connection.awaitBinder();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
