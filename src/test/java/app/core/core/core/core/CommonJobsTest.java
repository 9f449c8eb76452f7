/*
 * Checks shared helpers: broadcasts sent through the application, a stream read into bytes, a task
 * whose failure is caught inside run, a download receiver that forwards reports to a listener
 * until cleared, and a downloader backed by a local HTTP server. The server registers only /file,
 * so /missing gets the server's 404 and drives the failure callback. Both callbacks count down one
 * latch that the test awaits. Each test builds its own objects, and Robolectric records the
 * intents sent from the application.
 */
package app.core.core.core.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.core.core.core.common.broadcast.BroadcastSender;
import app.core.core.core.core.common.io.StreamTools;
import app.core.core.core.core.common.task.BaseTask;
import app.core.core.core.core.download.HttpResponse;
import app.core.core.core.core.remote.download.AssetDownloadCallback;

@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @Test
    public void senderBroadcastsFromTheApplication() {
        // Both send helpers are expected to put their intents on the application, where
        // Robolectric keeps them in send order.
        BroadcastSender.sendBroadcastOne(true);
        BroadcastSender.sendBroadcastTwo(false);
        // the actions are hidden strings, empty here
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("", sent.get(0).getAction());
    }

    @Test
    public void readBytesReadsToTheEndAndFailsToNull() {
        assertArrayEquals("hello".getBytes(), StreamTools.readBytes(new ByteArrayInputStream("hello".getBytes())));
        // A null stream is expected to give null rather than throw.
        assertNull(StreamTools.readBytes(null));
    }

    @Test
    public void taskFailureIsLoggedNotThrown() {
        final boolean[] ran = {false};
        BaseTask task = new BaseTask(null, "detail") {
            @Override
            public void execute() throws Exception {
                ran[0] = true;
                throw new IllegalStateException("boom");
            }
        };
        // run is expected to catch the exception from execute, since the test would fail if it
        // escaped. The name field is then expected to be "".
        task.run();
        assertTrue(ran[0]);
        assertEquals("", task.name);
    }

    @Test
    public void downloadReceiverReportsToItsListenerUntilCleared() {
        final StringBuilder heard = new StringBuilder();
        // Written out in full because the imported AssetDownloadCallback is a different class, the
        // downloader used in the last test.
        app.core.core.core.core.download.AssetDownloadCallback receiver =
                new app.core.core.core.core.download.AssetDownloadCallback("id");
        receiver.setResponse(new HttpResponse() {
            public void onInstallStart() { heard.append("start "); }
            public void onClose() { heard.append("close "); }
            public void onProgress(String url, int progress) { heard.append("progress "); }
            public void onError(String url) { heard.append("error "); }
            public void onDownload(int progress) { heard.append("download" + progress + " "); }
            public void onFinish(String url) { heard.append("finish "); }
            public void onInstallSuccess() { heard.append("installed "); }
            public void onStatus(String url, int status) { heard.append("status "); }
            public void onDone(String url, String path) { heard.append("done "); }
        });
        // the receiver's action is a hidden string (empty here), so no broadcast is taken
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(""));
        receiver.reportInstallSuccess();
        receiver.reportDownloadProgress(40);
        // After clearResponse, reportClosed has no listener to reach, so heard keeps only the two
        // reports made before it: "installed download40 ".
        receiver.clearResponse();
        receiver.reportClosed();
        assertEquals("installed download40 ", heard.toString());
    }

    @Test
    public void downloaderSavesTheFileAndLetsAFailedUrlBeRetried() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            byte[] body = "payload".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Counts down twice: once from the success callback for /file and once from the failure
        // callback for /missing.
        final CountDownLatch done = new CountDownLatch(2);
        // StringBuffer rather than StringBuilder because the callbacks may append from download
        // threads.
        final StringBuffer results = new StringBuffer();
        AssetDownloadCallback downloader = new AssetDownloadCallback(RuntimeEnvironment.getApplication()) {
            @Override
            public void onDownloadSuccess(String url, boolean flag) {
                results.append("ok ");
                done.countDown();
            }

            @Override
            public void onDownloadFailed(String url, int code) {
                results.append("failed ");
                done.countDown();
            }
        };
        File target = File.createTempFile("download", ".bin");
        try {
            // Both calls pass the same two flags. The second target gets a ".x" suffix so the two
            // downloads never write the same file.
            downloader.download(base + "/file", target.getPath(), true, false);
            downloader.download(base + "/missing", target.getPath() + ".x", true, false);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("payload", new String(Files.readAllBytes(target.toPath())));
            assertTrue(results.toString().contains("ok") && results.toString().contains("failed"));
            // The failed url is expected to be gone from pendingUrls, so a later download of it is
            // not treated as already pending.
            assertFalse(downloader.pendingUrls.contains(base + "/missing"));
        } finally {
            server.stop(0);
            target.delete();
        }
    }
}
