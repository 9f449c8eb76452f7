/*
 * Queries an NTP server over UDP port 123 and derives the local clock's offset from server time.
 * queryServer stamps the request with wall-clock time and measures the round trip on
 * SystemClock.elapsedRealtime. It decodes the reply's three timestamps with cacheManager and
 * checks them with enabled. It then stores the offset, an estimated server time and the matching
 * monotonic reading in the three fields. Any failure returns false and leaves the fields as they
 * were.
 */
package app.core.utils.logging.time;

import android.os.SystemClock;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class AdInfo {

    /**
     * Clock offset in milliseconds: server time minus local wall time.
     */
    public long adInfo;

    /**
     * Estimated server time, in milliseconds since 1970, at the moment the reply arrived.
     */
    public long closeAd;

    /**
     * elapsedRealtime at that same moment, pairing the server estimate with a monotonic reading.
     */
    public long enabled;

    public static class InvalidReplyException extends Exception {
        public InvalidReplyException(String message) {
            super(message);
        }
    }

    public boolean queryServer(String host, int timeout)  {
        byte[] buf = new byte[48];
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            DatagramPacket packet =
                    new DatagramPacket(buf, buf.length, address, 123);
            buf[0] = 0x1B;
            //记录发送时间
            long nTickCountBegin = System.currentTimeMillis();
            long nTickCountSend = SystemClock.elapsedRealtime();
            // The transmit timestamp goes at offset 40, and the server echoes it back as the
            // originate timestamp read from offset 24.
            adInfo(buf, 40, nTickCountBegin);
            socket.send(packet);
            //接收服务器发回的数据包
            socket.receive(new DatagramPacket(buf, buf.length));

            //记录收到时间
            long nTickCountEnd = SystemClock.elapsedRealtime();
            long nTickCountReceive = nTickCountEnd - nTickCountSend;
            // Local receive time is rebuilt from the start time plus the monotonic round trip, so
            // a wall-clock change during the query does not skew it.
            nTickCountEnd = nTickCountBegin + nTickCountReceive;
            byte leap = (byte)((buf[0] >> 6) & 3);
            byte mode = (byte)(buf[0] & 7);
            int stratum = buf[1] & 0xff;
            long nTickCountOriginal = cacheManager(buf, 24);
            long nTickCountReceived = cacheManager(buf, 32);
            long nTickCountTransmitted = cacheManager(buf, 40);
            //检查数据合法性
            enabled(leap, mode, stratum, nTickCountTransmitted);
            long nTickCountDelay = nTickCountReceive - (nTickCountTransmitted - nTickCountReceived);
            // Example: originate 1000, received 1600, transmitted 1610, round trip 220 so end
            // 1220; delay is 220 − 10 = 210 and offset is (600 + 390) / 2 = 495.
            long nTickCountServer = (nTickCountReceived - nTickCountOriginal + (nTickCountTransmitted - nTickCountEnd)) / 2;

            Logger2.d(LogTags.SERVER_QUERY_THREAD, HexDecryptUtils.decrypt(new byte[]{}, 84) + address.toString() + HexDecryptUtils.decrypt(new byte[]{}, 0) + nTickCountDelay);
            Logger2.d(LogTags.SERVER_QUERY_THREAD, HexDecryptUtils.decrypt(new byte[]{}, 48) + nTickCountDelay + Base64DecryptUtils.decrypt(new byte[]{}, 104) +
                    Base64DecryptUtils.decrypt(new byte[]{}, 243) + nTickCountServer + Base64DecryptUtils.decrypt(new byte[]{}, 115));

            adInfo = nTickCountServer;
            closeAd = nTickCountEnd + nTickCountServer;
            enabled = nTickCountSend + nTickCountReceive;
            return true;
        } catch (Exception e) {
            Logger2.d(LogTags.SERVER_QUERY_THREAD, Base64DecryptUtils.decrypt(new byte[]{}, 90) + host + HexDecryptUtils.decrypt(new byte[]{}, 56) + e.getMessage());
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    // Reads an NTP timestamp (seconds since 1900 plus 32-bit fraction) as milliseconds since 1970
    public final long cacheManager(byte[] buf, int offset) {
        long secs = closeAd(buf, offset);
        long fractions = closeAd(buf, offset + 4);
        // An all-zero timestamp returns 0, which enabled rejects for the transmit field.
        if (secs == 0 && fractions == 0) {
            return 0;
        }
        return (secs - 2208988800L) * 1000
                + (fractions * 1000) / 0x100000000L;
    }

    // Writes milliseconds since 1970 as an NTP timestamp; the last byte is random
    public final void adInfo(byte[] buf, int offset, long l) {
        if (l == 0) {
            Arrays.fill(buf, offset, offset + 8, (byte)0);
            return;
        }

        long secs = l / 1000;
        long fraction = l - (secs * 1000);
        secs = secs + 2208988800L;
        // Example: l = 1500 gives secs 1 and fraction 500, scaled to 0x80000000; only its top
        // three bytes are written.
        fraction = (fraction * 0x100000000L) / 1000;

        buf[offset++] = (byte) (secs >> 24);
        buf[offset++] = (byte) (secs >> 16);
        buf[offset++] = (byte) (secs >>  8);
        buf[offset++] = (byte) (secs >>  0);

        buf[offset++] = (byte) (fraction >> 24);
        buf[offset++] = (byte) (fraction >> 16);
        buf[offset++] = (byte) (fraction >> 8);

        buf[offset++] = (byte) (255.0 * Math.random());
    }

    public final long closeAd(byte[] buf, int offset) {
        long result = 0;
        for (int i = 0; i < 4; i++) {
            result <<= 8;
            int data = buf[offset + i];
            // Maps a negative signed byte to 128–255, so 0xFF reads as 255 and the four bytes form
            // an unsigned big-endian value.
            result += (data & 128) == 128 ? (data & 127) + 128 : data;
        }
        return result;
    }

    /**
     * Throws for leap indicator 3, a mode other than 4 or 5, stratum 0 or above 15, or a zero
     * transmit timestamp.
     */
    public static void enabled(byte leap, byte mode, int stratum, long transmitted)
            throws InvalidReplyException {
        if (leap == 3) {
            throw new InvalidReplyException(HexDecryptUtils.decrypt(new byte[]{}, 221));
        }
        if (mode != 4 && mode != 5) {
            throw new InvalidReplyException(Base64DecryptUtils.decrypt(new byte[]{}, 196) + mode);
        }
        if (stratum == 0 || stratum > 15) {
            throw new InvalidReplyException(HexDecryptUtils.decrypt(new byte[]{}, 10) + stratum);
        }
        if (transmitted == 0) {
            throw new InvalidReplyException(HexDecryptUtils.decrypt(new byte[]{}, 169));
        }
    }

    public long getAdInfo() {
        return adInfo;
    }

    public long getEnabled() {
        return enabled;
    }

    public long getCloseAd() {
        return closeAd;
    }
}
