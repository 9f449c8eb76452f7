/*
 * Collects checks on small helpers: DeviceUtils package lookups and its user agent, the payload
 * builders on HttpResponse, click-area tags set through AdSlot, the expiry test in AppHolder, and
 * the monitor URLs that an AdEventReporter attaches to a reported event. Each test uses the
 * Robolectric application as its context.
 */
package adsdk.core.internal.common.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.impl.base.common.utils.request.HttpResponse;
import adsdk.core.internal.common.base.analytics.AdEventReporter;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndViewUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceUtilsReadThePackageAndComputeTheUserAgentOnce() {
        // The app's own package is installed under Robolectric, so it serves as the positive case.
        // An unknown package gives false and a version code of -1.
        assertTrue(DeviceUtils.isInstalled(app, app.getPackageName()));
        assertFalse(DeviceUtils.isInstalled(app, "org.example.absent"));
        assertEquals(-1, DeviceUtils.getVersionCode(app, "org.example.absent"));
        String agent = DeviceUtils.getUserAgent();
        assertFalse(agent.isEmpty());
        // Uses assertSame, not assertEquals, because a second call must return the very same
        // String object, which shows the agent is computed once and reused.
        assertSame(agent, DeviceUtils.getUserAgent());
    }

    @Test
    public void payloadBuildersNeedAContextAndAPackage() {
        assertNull(HttpResponse.buildPayload(null, "x"));
        assertNull(HttpResponse.buildPayload(app, ""));
        assertEquals(1, HttpResponse.buildAppInfo(app).length()); // every key is the same hidden (empty) name
    }

    @Test
    public void viewsCarryTheirClickAreaUnderAnAppIdKey() throws Exception {
        View view = new TextView(app);
        AdSlot.setClickType(view, ClickAreaType.TYPE_BUTTON);
        assertSame(ClickAreaType.TYPE_BUTTON, AdSlot.getClickType(view));
        // A view that was never tagged yields null rather than a default click area.
        assertNull(AdSlot.getClickType(new View(app)));

        // A timestamp two minutes old is checked against a one-minute limit. The age of about 2 ×
        // oneMinute exceeds oneMinute, so isExpired is expected to be true.
        assertTrue(AppHolder.isExpired(System.currentTimeMillis() - 2 * AppHolder.oneMinute, AppHolder.oneMinute));
    }

    @Test
    public void adEventsCarryTheirMonitorUrls() throws Exception {
        BaseAdInfo ad = new BaseAdInfo();
        ad.viewMonitorUrls = Arrays.asList("https://example.org/view?id=1");
        new AdEventReporter<BaseAdInfo>(app, "events").report(com.miui.zeus.mimo.sdk.utils.analytics.AdEvent.VIEW, ad);
        // Waits for an empty task on CacheHelper.executor and then sleeps 200 ms, giving the
        // asynchronous report time to reach the tracker before its first action is read.
        CacheHelper.executor.submit(() -> null).get();
        Thread.sleep(200);
        AdAction action = (AdAction) Analytics.getInstance(app).getTracker("events").tracked.get(0);
        assertEquals("VIEW", action.event);
        assertEquals(ad.viewMonitorUrls, action.adMonitors);
    }
}
