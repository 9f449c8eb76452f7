package com.xiaomi.ad.common.onetrack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.executor.WorkerHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OneTrackManagerTest {

    @Test
    public void startInitsTheTrackerAndATrackedEventReachesTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneTrackManager manager = OneTrackManager.getInstance();
        assertNotNull(manager.oneTrack);
        assertSame(app, AppContext.getContext());
        assertTrue(OneTrack.isNetworkAccessEnabled());

        ShadowLog.clear();
        manager.track("open", Collections.<String, Object>singletonMap("level", 3));
        CountDownLatch saved = new CountDownLatch(1);
        WorkerHandler.post(saved::countDown);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        // the event is valid (header and properties under the readers' keys): the store opens its
        // database, which stops at the hidden database name
        boolean opened = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            opened |= item.type == Log.ERROR && Log.getStackTraceString(item.throwable).contains("EventStore.insertEvent");
        }
        assertTrue(opened);
    }
}
