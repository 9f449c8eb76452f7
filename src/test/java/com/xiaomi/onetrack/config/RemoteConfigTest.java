package com.xiaomi.onetrack.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xiaomi.ad.common.onetrack.OneTrackManager;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Every JSON key, table and algorithm name of these jobs is a hidden string, so "" stands for each key.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Application app;
    private OneTrack oneTrack;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the start has created the tracker and allowed the network; each case opens the gate itself
        oneTrack = OneTrackManager.getInstance().oneTrack;
        tearDown();
    }

    @After
    public void tearDown() {
        OneTrack.setAccessNetworkEnable(app, false);
        oneTrack.setCustomPrivacyPolicyAccepted(false);
    }

    static void drainAsync() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AsyncExecutor.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void uploadResponseQueuesOneConfigLoadPerEventAndReleasesIt() throws Exception {
        JSONObject response = new JSONObject("{\"\":[{\"\":5}]}");
        ConfigFetcher.pushAsync(response);
        drainAsync();
        assertEquals(Boolean.TRUE, ConfigFetcher.getFlagMap().get("5"));
        assertTrue(ConfigFetcher.getHandler().hasMessages(0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        drainAsync();
        assertFalse(ConfigFetcher.getFlagMap().containsKey("5"));
    }

    @Test
    public void answeredEventsAreNotLoadedAgainForHalfAnHour() {
        assertTrue(ConfigFetcher.needsLoad("7"));
        ConfigFetcher.parseResponse("{\"\":0}", new ArrayList<>(Collections.singletonList("7")));
        assertFalse(ConfigFetcher.needsLoad("7"));
        ConfigFetcher.parseResponse("{\"\":1}", new ArrayList<>(Collections.singletonList("8")));
        assertTrue(ConfigFetcher.needsLoad("8"));
    }

    @Test
    public void configPercentIsKeptWithinAHundred() throws Exception {
        // (the config store itself stops at opening its database: its name is a hidden string)
        assertEquals(100, ConfigManager.getPercent(new JSONObject("{\"\":150}")));
        assertEquals(40, ConfigManager.getPercent(new JSONObject("{\"\":40}")));
    }

    @Test
    public void cloudConfigSetsTheUploadIntervals() {
        PreferenceUtil.setCloudConfig("{\"\":[{\"\":7}]}");
        assertEquals(Integer.valueOf(7), RemoteConfigManager.getIntervalMap().get(7));
        assertEquals(7, OneTrackSwitch.getIntervalMillis(6));
        assertEquals(60 * 1000, OneTrackSwitch.getIntervalMillis(41));
        Logger2.debugEnabled = true;
        try {
            assertEquals(0, OneTrackSwitch.getIntervalMillis(6));
        } finally {
            Logger2.debugEnabled = false;
        }
    }

    @Test
    public void uploadGateWantsNetworkAccessIdentifiersAndAConnection() {
        assertTrue(DeviceInfo.checkFlag("test"));
        OneTrack.setAccessNetworkEnable(app, true);
        assertTrue(DeviceInfo.checkFlag("test"));
        oneTrack.setCustomPrivacyPolicyAccepted(true);
        assertFalse(DeviceInfo.checkFlag("test"));
        // no identifiers (the secret exchange stops) and no connection (hidden service name)
        assertFalse(OneTrackSwitch.isUploadAllowed());
        assertFalse(OneTrackSwitch.isModuleReady());
    }
}
