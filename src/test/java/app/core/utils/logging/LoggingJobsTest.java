/*
 * Checks a logger that splits long messages, an SNTP client, and a helper that posts runnables to
 * the main looper now or after a delay. In the SNTP test, a thread answers one request on a local
 * UDP socket with timestamps shifted by a minute. The client's measured offset is expected to land
 * near that shift. After the socket closes, a second query with no answer is expected to fail.
 */
package app.core.utils.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.core.utils.logging.android.HttpResponse;
import app.core.utils.logging.time.AdInfo;
import app.core.utils.logging.time.AdManager;

@RunWith(RobolectricTestRunner.class)
public class LoggingJobsTest {

    @Test
    public void longMessageIsLoggedInChunksTheLastTakingTheRest() {
        StringBuilder msg = new StringBuilder();
        // The message is 6500 characters. The expected split is 3000 and then the remaining 3500,
        // so the last chunk takes the rest instead of forming a third chunk of 500.
        for (int i = 0; i < 6500; i++) {
            msg.append('x');
        }
        // Clears earlier log lines so only this call's chunks are counted.
        ShadowLog.clear();
        // DEBUG is not loggable by default, so no caller prefix (whose separator is a hidden string) is added
        HttpResponse.closeAd().adInfo(Log.DEBUG, "Chunks", msg.toString(), null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Chunks");
        assertEquals(2, logs.size());
        assertEquals(3000, logs.get(0).msg.length());
        assertEquals(3500, logs.get(1).msg.length());
    }

    @Test
    public void sntpQueryTakesTheOffsetFromALocalServer() throws Exception {
        Random random = new Random();
        // a loopback address of its own, so that runs side by side don't share port 123
        final InetAddress address = InetAddress.getByName("127." + (1 + random.nextInt(250)) + "."
                + random.nextInt(250) + "." + (1 + random.nextInt(250)));
        // Port 123 is the standard NTP port, which the client is expected to query at the given
        // host.
        final DatagramSocket server = new DatagramSocket(123, address);
        // A 5-second timeout keeps the answering thread from blocking forever if no request
        // arrives.
        server.setSoTimeout(5000);
        final long offset = 60_000;
        Thread answer = new Thread(() -> {
            try {
                byte[] buf = new byte[48];
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                server.receive(request);
                byte[] reply = new byte[48];
                reply[0] = 0x1C; // leap 0, version 3, mode 4 (server)
                reply[1] = 1;    // stratum 1
                // Copies the request's transmit timestamp (bytes 40 to 47) into the reply's
                // originate field (24 to 31), so the reply matches the client's request.
                System.arraycopy(buf, 40, reply, 24, 8);
                long now = System.currentTimeMillis() + offset;
                // Writes the shifted time as both the receive timestamp (offset 32) and the
                // transmit timestamp (offset 40).
                new AdInfo().adInfo(reply, 32, now);
                new AdInfo().adInfo(reply, 40, now);
                server.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        answer.start();
        try {
            AdInfo ntp = new AdInfo();
            assertTrue(ntp.queryServer(address.getHostAddress(), 5000));
            // The offset is expected within 2 seconds of 60000 ms, allowing for the round trip and
            // clock reads.
            assertTrue(Math.abs(ntp.getAdInfo() - offset) < 2000);
        } finally {
            // Waits for the answering thread before closing the socket it uses.
            answer.join(5000);
            server.close();
        }
        // nobody answers: the query fails
        assertFalse(new AdInfo().queryServer(address.getHostAddress(), 200));
    }

    @Test
    public void posterRunsOnTheMainThreadNowOrLater() {
        final int[] runs = {0};
        // enabled is expected to post at once and adInfo after 1000 ms. Idling runs only the first
        // (1), and one more second runs the second (1 + 10 = 11).
        AdManager.enabled(() -> runs[0]++);
        AdManager.adInfo(() -> runs[0] += 10, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(11, runs[0]);
    }
}
