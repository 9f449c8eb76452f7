package app.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.jrdzz.mi.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config.parse.UnusedPlaceholder;
import app.sdk.core.ads.impl.media.cache.AbstractApiRequest;
import app.sdk.core.ads.impl.media.cache.AdSlot;
import app.sdk.core.ads.impl.media.cache.VideoDownloader;
import app.sdk.core.core.parse.AppHolder;
import app.sdk.core.core.ui.update.ActionClickListener;
import app.sdk.core.core.ui.update.DismissClickListener;
import app.sdk.core.core.ui.update.PromptClickHandler;
import app.sdk.core.core.ui.update.UpdateDialogHelper;
import app.sdk.lib.core.common.ads.AdSource;
import app.sdk.notice.util.core.HttpResponse;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    @Test
    public void remoteConfigNeedsItsThreeLists() {
        // the three list names are hidden strings, so one list under "" stands for all three
        UnusedPlaceholder config = UnusedPlaceholder.imageReady("{\"\":[{\"\":\"ev1\"}]}");
        assertEquals("ev1", UnusedPlaceholder.AppHolder.closeAd(config.closeAd.get(0)));
        assertEquals(1, config.enabled.size());
        assertNull(UnusedPlaceholder.imageReady("{\"other\":[]}"));
        assertNull(UnusedPlaceholder.imageReady(""));
        assertNull(config.findEvent("", "x"));
        assertNull(UnusedPlaceholder.closeAd(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void mediaIsDownloadedCachedAndReported() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            byte[] body = "video".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
        try {
            Application application = RuntimeEnvironment.getApplication();
            AbstractApiRequest files = new AbstractApiRequest(application);
            AdSlot media = new AdSlot(files, new VideoDownloader(application, files));
            final CountDownLatch done = new CountDownLatch(1);
            final String[] result = new String[1];
            media.addListener(new AdSlot.AppHolder() {
                public void onSuccess(String path) { result[0] = "ok " + path; done.countDown(); }
                public void onFailed(String path) { result[0] = "failed " + path; done.countDown(); }
            });
            media.requestAd(url, true, true);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("ok " + url, result[0]);
            app.sdk.core.ads.impl.util.TaskExecutors.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
            String cached = media.getCachePath(url, false);
            assertEquals("video", new String(Files.readAllBytes(new File(cached).toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void idKeyedStoreKeepsIntsAndBytesOfKnownIds() {
        app.sdk.core.core.data.storage.UnusedPlaceholder.setInt(12, 5);
        assertEquals(5, app.sdk.core.core.data.storage.UnusedPlaceholder.getInt(12));
        assertEquals(0, app.sdk.core.core.data.storage.UnusedPlaceholder.getInt(99));
        app.sdk.core.core.data.storage.UnusedPlaceholder.setBytes(19, new byte[]{1, (byte) 0xff});
        assertArrayEquals(new byte[]{1, (byte) 0xff}, app.sdk.core.core.data.storage.UnusedPlaceholder.getBytes(19));
        assertEquals(0, app.sdk.core.core.data.storage.UnusedPlaceholder.getBytes(7).length);
    }

    @Test
    public void xmlConfigGivesItsTopLevelValues() {
        AppHolder config = AppHolder.parse("<config><channel>mi</channel><level>3</level></config>");
        assertEquals("mi", config.get("channel", "none"));
        assertEquals("none", config.get("absent", "none"));
        assertNull(AppHolder.parse(""));
        assertNull(AppHolder.parse("<broken"));
    }

    @Test
    public void updatePromptButtonsDownloadOrClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UpdateDialogHelper helper = new UpdateDialogHelper();
        final String[] closed = {null};
        helper.listener = target -> closed[0] = target;
        PromptClickHandler handler = new PromptClickHandler(helper, activity,
                new PromptClickHandler.Config(0, "http://127.0.0.1:1/app.apk", false), 1);
        Dialog dialog = new Dialog(activity);
        dialog.show();
        TextView status = new TextView(activity);
        ProgressBar bar = new ProgressBar(activity);
        bar.setVisibility(View.GONE);
        new ActionClickListener(handler, dialog, status, bar, 1).onClick(null);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("http://127.0.0.1:1/app.apk", helper.downloading);
        // nothing answers there: the download fails and the progress goes
        for (int i = 0; i < 200 && bar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, bar.getVisibility());

        dialog.show();
        new DismissClickListener(handler, 1, dialog).onClick(null);
        assertFalse(dialog.isShowing());
        assertEquals("http://127.0.0.1:1/app.apk", closed[0]);
    }

    @Test
    public void adTablesFallBackForUnknownKeys() {
        assertArrayEquals(new int[]{562, 1000}, AdSource.computeBounds("x", 100, 100));
        assertEquals(0, AdSource.getHeight(RuntimeEnvironment.getApplication(), ""));
        assertEquals(-1, AdSource.resolveCode(""));
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
                AdSource.pickValue(RuntimeEnvironment.getApplication(), "x"));
    }

    @Test
    public void noticeShowsOverTheActivityInFront() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        app.sdk.notice.util.core.UnusedPlaceholder notices = app.sdk.notice.util.core.UnusedPlaceholder.getInstance();
        // the marker of a notice list is a hidden string, so a list is never taken
        notices.loadNext("{\"ads\":[]}");
        assertNull(ShadowDialog.getLatestDialog());
        HttpResponse notice = new HttpResponse();
        notice.setKey("n1");
        notice.setName("Servers restart at 3 am");
        notice.setTitle("Maintenance");
        notice.setType(2);
        notices.showFrame(notice, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.s4c)).getText().toString());
        Button next = dialog.findViewById(R.id.j1o);
        assertEquals(activity.getString(R.string.h3i), next.getText().toString());
        next.performClick();
        assertFalse(dialog.isShowing());
    }
}
