/*
 * Exercises assorted plug-in helpers under Robolectric against one SdkContext config: package
 * version lookup and its failure report, host-set activity names, type resolution, client-id
 * sampling, the stored ad id, RateLimiter's token refill, battery status parsing and WorkerTask
 * running PendingTasks. setUp clears the sent reports and initialises SdkContext so that the empty
 * key reads 1, "k" reads 20002 and "20002" reads 4; several tests re-init with a config of their
 * own, which setUp undoes before the next test. Report checks use PluginStartTest.find, which
 * returns the first sent request with a given id.
 */
package com.qq.ads.comm.plugin.util;

import static com.qq.ads.comm.plugin.util.PluginStartTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.report.ReportSender;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Package queries, component names, settings shortcuts, sampling, prefs, the rate limiter and the worker task.
@RunWith(RobolectricTestRunner.class)
public class ConfigHelpersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared first so that find only sees reports made by the current test.
        ReportSender.sent.clear();
        // The chain k to 20002 to 4 is what the type test relies on: 20002 is at least 10000, so
        // it is looked up once more and resolves to 4.
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 1, \"k\": 20002, \"20002\": 4}"));
    }

    @Test
    public void missingPackageVersionIsReportedWithItsReason() {
        assertNull(PackageVersionUtils.getPackageVersion("no.such.app", 10000));
        // An unknown package gives null and a report 100192 with the values 5 and null, while the
        // empty name with 0 gives 1 and null, so the first value tells the two failures apart.
        assertArrayEquals(new Integer[]{5, null}, find(100192).values);
        // Cleared again so that find returns the second failure's report and not the first one.
        ReportSender.sent.clear();
        assertNull(PackageVersionUtils.getPackageVersion("", 0));
        assertArrayEquals(new Integer[]{1, null}, find(100192).values);
        assertTrue(AppInfoUtil.isConfiguredPackage(app));
    }

    @Test
    public void componentNamesAreTheHostsOwnWhenItSetsThem() {
        CustomPkgConstants.portraitAdActivityName = "host.PortraitActivity";
        assertEquals("host.PortraitActivity", AdActivityNameUtil.getPortraitAdActivityClassName());
        // Once the host's name is cleared the getter returns the empty string rather than null.
        CustomPkgConstants.portraitAdActivityName = null;
        assertEquals("", AdActivityNameUtil.getPortraitAdActivityClassName());
    }

    @Test
    public void typeValuesFromTenThousandUpAreLookedUpAgain() {
        assertEquals(4, AdTypeResolver.resolveType("k"));
        assertTrue(AdTypeResolver.isNativeType("k"));
        assertFalse(AdTypeResolver.isSpecialType("none"));
    }

    @Test
    public void samplingStoresTheClientIdForSampledKeysAndClearsItOtherwise() throws Exception {
        // Re-initialised with 100 so the key is sampled and the ANDROID_ID set below is stored as
        // the client id; re-initialised with 0, the same call removes the stored preference again.
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 100}"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "client1");
        SamplingGate.getInstance().checkSampling("key");
        assertTrue(app.getSharedPreferences("", 0).contains(""));
        SdkContext.getInstance().init(app, new JSONObject("{\"\": 0}"));
        SamplingGate.getInstance().checkSampling("key");
        assertFalse(app.getSharedPreferences("", 0).contains(""));
    }

    @Test
    public void storedAdIdIsReadBackWhenTheSettingAllowsIt() throws Exception {
        AdPluginUtils.storeAdInfo(new JSONObject("{\"\": \"ad9\"}"), app);
        assertEquals("ad9", AdPluginUtils.getStoredValue(app));
        // An empty config turns the setting off, so the id written above is no longer returned.
        SdkContext.getInstance().init(app, new JSONObject());
        assertNull(AdPluginUtils.getStoredValue(app));
    }

    @Test
    public void rateLimiterRefillsFromCallsCloserThanOneToken() {
        // Built with 60: the call before the loop and the 60 inside it all pass, 61 in total, and
        // only the 62nd is refused.
        RateLimiter limiter = new RateLimiter(60);
        assertFalse(limiter.isExhausted());
        for (int i = 0; i < 60; i++) {
            assertFalse(limiter.isExhausted());
        }
        assertTrue(limiter.isExhausted());
        // Two steps of 400 ms leave 800 ms since the last refill, not enough for a token, so the
        // limiter stays exhausted on both checks.
        for (int i = 0; i < 2; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(400));
            assertTrue(limiter.isExhausted());
        }
        // 1.2 s since the last refill: one token is back
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(limiter.isExhausted());
    }

    @Test
    public void batteryStatusReadsTheChargingStates() {
        // The status is read from the extra under the empty key: the intent carrying 5 counts for
        // isBatteryCharging but not for isBatteryChargingOrUnknown, the one carrying 2 passes the
        // latter, and a null intent gives false.
        Intent charging = new Intent().putExtra("", 2);
        Intent full = new Intent().putExtra("", 5);
        assertTrue(DeviceUtils.isBatteryCharging(full));
        assertFalse(DeviceUtils.isBatteryChargingOrUnknown(full));
        assertTrue(DeviceUtils.isBatteryChargingOrUnknown(charging));
        assertFalse(DeviceUtils.isBatteryCharging(null));
    }

    @Test
    public void workerTaskRunsThePendingWork() {
        final List<String> ran = new ArrayList<>();
        // The task records PendingTasks.running as seen from inside, showing that the flag is set
        // while pending work runs and cleared once run returns.
        PendingTasks.pending.add(new Runnable() {
            public void run() {
                ran.add("ran while " + PendingTasks.running);
            }
        });
        new WorkerTask().run();
        assertEquals("[ran while true]", ran.toString());
        assertFalse(PendingTasks.running);
    }
}
