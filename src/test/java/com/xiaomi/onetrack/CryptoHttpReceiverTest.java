package com.xiaomi.onetrack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.base.ActionReceiver;
import com.xiaomi.onetrack.base.ReceiverManager;
import com.xiaomi.onetrack.crypto.Base64Utils;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.executor.LogWorkerHandler;
import com.xiaomi.onetrack.executor.WorkerHandler;
import com.xiaomi.onetrack.util.Logger2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CryptoHttpReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void cryptoHelpersWorkUpToTheirHiddenAlgorithmNames() throws Exception {
        assertEquals("0fa0", DigestUtil.toHexString(new byte[]{0x0f, (byte) 0xa0}, true));
        assertEquals("0FA0", DigestUtil.toHexString(new byte[]{0x0f, (byte) 0xa0}, false));
        byte[] seed = Base64Utils.getSeed();
        assertEquals(16, seed.length);
        assertArrayEquals(seed, Base64Utils.getSeed());
        assertArrayEquals(seed, Base64Utils.decode(Base64Utils.encode(seed)));
        // (digests and ciphers stop at their hidden algorithm names)
    }

    @Test
    public void broadcastLoggerReceivesItsActions() {
        ReceiverManager.register(app);
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof ActionReceiver && wrapper.intentFilter.hasAction("");
        }
        assertTrue(registered);
        Logger2.debugEnabled = true;
        try {
            ShadowLog.clear();
            app.sendBroadcast(new Intent(""));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowLog.getLogsForTag("").isEmpty());
        } finally {
            Logger2.debugEnabled = false;
        }
    }

    @Test
    public void executorsRunTheirTasksOnTheirOwnThreads() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        AtomicReference<Thread> log = new AtomicReference<>();
        AtomicReference<Thread> async = new AtomicReference<>();
        AtomicReference<Thread> worker = new AtomicReference<>();
        AsyncExecutor.execute(() -> {
            async.set(Thread.currentThread());
            done.countDown();
        });
        WorkerHandler.post(() -> {
            worker.set(Thread.currentThread());
            done.countDown();
        });
        LogWorkerHandler.post(() -> {
            log.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), async.get());
        assertNotSame(async.get(), worker.get());
        assertNotSame(worker.get(), log.get());
    }
}
