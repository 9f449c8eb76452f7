package com.xiaomi.onetrack.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The store's database name is a hidden string: opening it fails, so each store job stops there.
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static void drain(boolean worker) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        if (worker) {
            WorkerHandler.post(latch::countDown);
        } else {
            AsyncExecutor.execute(latch::countDown);
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void theStoreRefusesAnEventWithoutAGroupAndOpensItsDatabaseForTheOther() throws Exception {
        ShadowLog.clear();
        EventInfo.Builder event = new EventInfo.Builder().setEventName("open").setEventType(1)
                .setProperties(new JSONObject("{\"\":1}"));
        EventStore.getInstance().addEvent(event.build());
        EventStore.getInstance().addEvent(event.setEventGroup("game").build());
        drain(true);
        int refused = 0;
        boolean stopped = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            refused += item.type == Log.WARN && "open".equals(item.msg) ? 1 : 0;
            // the database's name is a hidden string: opening it fails
            stopped |= item.type == Log.ERROR && item.throwable instanceof StringIndexOutOfBoundsException;
        }
        assertEquals(1, refused);
        assertTrue(stopped);
    }

    @Test
    public void retrySchedulerQueuesEachCategoryOnceAndAPendingRetryBlocksIt() {
        assertTrue(UploadScheduler.getInstance().uploadCategory(0));
        RetryScheduler scheduler = new RetryScheduler(Looper.getMainLooper());
        scheduler.scheduleTask(1, false);
        assertTrue(scheduler.hasMessages(1));
        scheduler.sendEmptyMessageDelayed(1000, 10000);
        scheduler.scheduleTask(2, false);
        assertFalse(scheduler.hasMessages(2));
        scheduler.removeMessages(1000);

        scheduler.scheduleTask(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        // the upload gate is closed (no upload secret), so nothing is uploaded and no retry is queued
        assertFalse(scheduler.hasMessages(1));
        assertFalse(scheduler.hasMessages(1000));
    }

    @Test
    public void storeBroadcastQueuesBothUploads() throws Exception {
        PreferenceUtil.setCloudConfig("{\"\":[{\"\":7}]}");
        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        drain(false);
        assertTrue(com.xiaomi.onetrack.upload.UploadScheduler
                .getHandler(com.xiaomi.onetrack.upload.UploadScheduler.getInstance()).hasMessages(0));
    }

}
