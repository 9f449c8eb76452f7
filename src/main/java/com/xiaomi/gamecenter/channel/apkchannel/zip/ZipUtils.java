/*
 * Reads ZIP fields: a ZIP64 check that looks for the locator signature 20 bytes before the end
 * record, and an unsigned 16-bit read relative to a buffer's position.
 */
package com.xiaomi.gamecenter.channel.apkchannel.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipUtils {

    // A ZIP64 archive has its end-of-central-directory locator right before the EOCD record.
    public static boolean isZip64(RandomAccessFile raf, long eocdOffset) throws IOException {
        long locatorOffset = eocdOffset - 20L;
        // An end record within the first 20 bytes leaves no room for a locator, so the archive
        // counts as plain ZIP.
        if (locatorOffset < 0L) {
            return false;
        }
        byte[] signature = new byte[4];
        raf.seek(locatorOffset);
        raf.readFully(signature);
        return ByteBuffer.wrap(signature).order(ByteOrder.LITTLE_ENDIAN).getInt() == 0x07064b50;
    }

    public static int getUnsignedShort(ByteBuffer buffer, int offset) {
        // The mask maps a negative short into 0 to 65535; 0xFFFF, read as -1, becomes 65535.
        return buffer.getShort(buffer.position() + offset) & 0xffff;
    }
}
