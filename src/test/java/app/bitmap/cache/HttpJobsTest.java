/*
 * Checks the shared HTTP client against a local JDK HttpServer: synchronous GET, string POST and
 * byte POST, and asynchronous enqueue, whose callback gets the result or code -1 when the
 * connection fails. It also checks that showToast shows its text.
 */
package app.bitmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bitmap.cache.core.http.AdEvent2;
import app.bitmap.cache.core.http.HttpResponse;

@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the server pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers with the method and the request body
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads until read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            byte[] answer = (exchange.getRequestMethod() + ":" + body).getBytes();
            // Sends the exact length, so the client reads a fixed-size body.
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // Built from the port actually bound, as that port is only known after start.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void clientGetsPostsAndCallsBack() throws Exception {
        HttpResponse client = HttpResponse.getInstance();
        AdEvent2 got = client.get(base + "/echo");
        assertEquals(200, got.code);
        assertEquals("GET:", got.body);
        assertEquals("POST:hello", client.postStringSyncAlt(base + "/echo", "hello").body);
        assertEquals("POST:ab", new String(client.postBytesSync(base + "/echo", "ab".getBytes()).bytes));

        final AdEvent2[] async = new AdEvent2[1];
        // Counts down once in each callback, so the wait ends only after both have run.
        final CountDownLatch done = new CountDownLatch(2);
        client.enqueue(base + "/echo", null, result -> {
            async[0] = result;
            done.countDown();
        }, "tag");
        final AdEvent2[] failed = new AdEvent2[1];
        // Nothing is expected to listen on port 1 of the loopback address, so this request fails.
        client.enqueue("http://127.0.0.1:1/none", null, result -> {
            failed[0] = result;
            done.countDown();
        }, "tag");
        // Returns false if both callbacks have not run within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("GET:", async[0].body);
        assertEquals(-1, failed[0].code);
    }

    @Test
    public void toastShowsTheText() {
        // Fully qualified because HttpResponse is already imported from another package.
        app.bitmap.cache.DensityUtils.HttpResponse.showToast(RuntimeEnvironment.getApplication(), "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
