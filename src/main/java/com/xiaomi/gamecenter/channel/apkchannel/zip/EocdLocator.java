/*
 * Reads the end-of-central-directory record and its trailing comment into one little-endian buffer
 * and returns it with its file offset. The fixed 22 bytes plus the comment length give both the
 * size to read and the start position.
 */
package com.xiaomi.gamecenter.channel.apkchannel.zip;

import com.xiaomi.gamecenter.channel.apkchannel.Parts;
import com.xiaomi.gamecenter.channel.archive.ArchiveFile;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EocdLocator {

    // The end-of-central-directory record with its comment, and the offset it starts at.
    public static Parts find(RandomAccessFile raf) throws IOException {
        long commentLength = ArchiveFile.readCommentLength(raf.getChannel());
        long offset = raf.length() - 22L - commentLength;
        byte[] eocd = new byte[(int) (22L + commentLength)];
        raf.seek(offset);
        // readFully throws EOFException if the file ends before the expected bytes.
        raf.readFully(eocd);
        return new Parts<>(ByteBuffer.wrap(eocd).order(ByteOrder.LITTLE_ENDIAN), offset);
    }
}
