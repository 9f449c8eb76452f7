package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.miui.zeus.landingpage.sdk.DownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.db.log.cache.AppHolder;
import app.download.manager.DownloadManager2;
import app.download.manager.ReceiverHolder;
import app.plugin.init.prefs.AbstractApiRequest;
import app.util.data.store.cache.UnusedPlaceholder;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private int keyEvents() {
        return ShadowLog.getLogsForTag("KeyBehavior").size();
    }

    @Test
    public void installOfAWaitingDownloadReachesTheListener() {
        DownloadManager2.instance = null; // made with an earlier test's application
        final List<String> calls = new ArrayList<>();
        DownloadListener listener = (DownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DownloadListener.class}, (proxy, method, args) -> method.getName().equals("equals")
                        ? proxy == args[0] : calls.add(method.getName() + args[0]));
        DownloadManager2.getInstance().registerListener(listener);
        DownloadManager2.pendingPackages.put("com.game", "");
        ReceiverHolder.instance.receiver.onReceive(application, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game")));
        ReceiverHolder.instance.receiver.onReceive(application, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other")));
        assertEquals("[onInstallSuccesscom.game]", calls.toString());
        DownloadManager2.getInstance().unregisterListener(listener);
        assertTrue(DownloadManager2.getInstance().receiver.listeners.isEmpty());
    }

    @Test
    public void attributionReportGoesOutAsAnAnalyticsEvent() {
        AppHolder.events = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("", "slot-1");
        AppHolder.getInstance().handleEvent("", params);
        assertEquals(1, AppHolder.events.length());
        AppHolder.getInstance().handleEvent("", params);
        assertEquals(1, AppHolder.events.length());
        int before = keyEvents();
        AppHolder.getInstance().reportEvent(3);
        assertEquals(before + 1, keyEvents());
        assertTrue(ShadowLog.getLogsForTag("KeyBehavior").get(before).msg.contains("slot-1"));
    }

    @Test
    public void cacheUtilityPacksAndKeepsItsMaps() throws Exception {
        UnusedPlaceholder cache = new UnusedPlaceholder();
        byte[] packed = cache.gzipCompress("{\"a\":1}");
        assertEquals("{\"a\":1}", new String(UnusedPlaceholder.decompressGzip(packed)));
        cache.parseCloseAd("{\"interval\":30,\"open\":true}");
        UnusedPlaceholder restored = new UnusedPlaceholder();
        restored.restoreCloseAdFromPrefs();
        assertEquals(30, restored.closeAd.get("interval"));
        assertEquals(true, restored.closeAd.get("open"));
        assertEquals("", cache.loadRemoteConfig("key"));
    }

    @Test
    public void rateMonitorReportsTenEventsWithinABurst() {
        app.ui.messaging.widget.AbstractApiRequest monitor = new app.ui.messaging.widget.AbstractApiRequest();
        int before = keyEvents();
        for (int i = 0; i < 9; i++) monitor.recordEvent("click");
        assertEquals(before, keyEvents());
        monitor.recordEvent("click");
        assertEquals(before + 1, keyEvents());
    }

    @Test
    public void tokenIsKeptInTheSettings() {
        AbstractApiRequest prefs = AbstractApiRequest.getInstance(application);
        prefs.setToken("t-1");
        assertEquals("t-1", prefs.getToken());
    }

    @Test
    public void registryFieldsAreFilledFromTheSharedHolder() throws Exception {
        for (java.lang.reflect.Field field : app.registry.HttpResponse.class.getFields()) {
            assertSame(field.getName(), app.registry.AppHolder.adapter.lookup(field.getType()), field.get(null));
        }
    }
}
