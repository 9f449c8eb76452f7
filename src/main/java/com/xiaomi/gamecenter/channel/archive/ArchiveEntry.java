/*
 * Holds one ID-value pair of an archive block: an integer ID, a little-endian buffer whose
 * remaining bytes are the value, and the size the pair takes once written.
 */
package com.xiaomi.gamecenter.channel.archive;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ArchiveEntry {
    private final int id;
    private final ByteBuffer data;
    private final int size;

    public ArchiveEntry(int id2, ByteBuffer data2) {
        this.id = id2;
        if (data2.order() == ByteOrder.LITTLE_ENDIAN) {
            this.data = data2;
            // The 12 extra bytes are the 8-byte length field and the 4-byte ID that
            // ArchiveFile.writeTo writes before the value.
            this.size = data2.remaining() + 12;
            return;
        }
        throw new IllegalArgumentException(Base64DecryptUtils.decrypt(new byte[]{}, 241));
    }

    public static void clearBlock(File file, boolean endOnly) throws ArchiveFormatException, IOException {
        Dispatcher.removeBlock(file, 1296648281, false);
    }

    public int getId() {
        return this.id;
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset for sliced buffers.
     * The buffer keeps its position and must be array-backed.
     */
    public byte[] getData() {
        byte[] buf = this.data.array();
        int offset = this.data.arrayOffset();
        return Arrays.copyOfRange(buf, this.data.position() + offset, this.data.limit() + offset);
    }

    public int getSize() {
        return this.size;
    }
}
