package app.cache.local.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.local.stats.config.TrackerConfig;
import app.cache.local.stats.events.AdEvent2;
import app.cache.local.stats.upload.AdEvent2Sender;

@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    @Test
    public void eventsAreFilledQueuedAndUploadedAtThirty() throws Exception {
        final String[] uploaded = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stats", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            uploaded[0] = body.toString();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            done.countDown();
        });
        server.start();
        AdEvent2Sender sender = AdEvent2Sender.getInstance();
        try {
            AdEvent2 stats = AdEvent2.getInstance();
            stats.init(RuntimeEnvironment.getApplication());
            // the type that blocks the next events is a hidden string (empty); a type was saved before
            stats.saveString("launch");
            Map<String, Object> params = new HashMap<>();
            params.put("scene", "shop");
            stats.track("click", params);
            assertEquals(1, sender.getCount());
            assertTrue(sender.queue.get(0).contains("\"scene\":\"shop\""));
            assertTrue(sender.queue.get(0).contains("\"model\":"));
            stats.report(2, "shop", "closed");
            assertEquals(2, sender.getCount());
            // a report level of 0 stops every report
            TrackerConfig.getInstance().setValue("level", 0);
            stats.track("view", null);
            assertEquals(2, sender.getCount());
            TrackerConfig.getInstance().setValue("level", 1);

            sender.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stats";
            for (int i = 0; i < 28; i++) {
                stats.track("view", null);
            }
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(30, new JSONArray(uploaded[0]).length());
        } finally {
            sender.url = "";
            server.stop(0);
        }
    }
}
