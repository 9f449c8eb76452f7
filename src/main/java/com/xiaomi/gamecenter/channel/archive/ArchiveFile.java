/*
 * Reads and writes a block stored in a ZIP file just before its central directory.
 * readCommentLength finds the end-of-central-directory record, and readIntFromEnd then reads the
 * central-directory offset from it. parseArchive uses that offset to find the block, checks its
 * framing and passes it to ArchiveParser. parseEntries splits a block into an ordered map of ID to
 * value slice. writeTo produces the same layout from the entries added with addEntry: a leading
 * size, length-prefixed ID-value pairs, a trailing size and two fixed magic longs.
 */
package com.xiaomi.gamecenter.channel.archive;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.ArchiveParser;

import java.io.DataOutput;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArchiveFile {
    /**
     * Entries in the order writeTo will write them. getEntries returns this live list, so callers
     * can change it directly.
     */
    private final List entries;

    public ArchiveFile() {
        this.entries = new ArrayList();
    }

    // Scans backwards for the end-of-central-directory record whose comment length matches its distance from the end.
    public static long readCommentLength(FileChannel fc) throws IOException {
        long len = fc.size();
        if (len < 22) {
            throw new IOException(Base64DecryptUtils.decrypt(new byte[]{}, 108));
        }
        long cdStart = len - 22;
        // A ZIP comment holds at most 65535 bytes, so the record can start at most that far before
        // the last possible position. The scan also stops at the start of the file.
        long ceiling = Math.min(cdStart, 65535L);
        int i = 0;
        while (true) {
            if (i > ceiling) {
                break;
            }
            long eocdStart = cdStart - i;
            ByteBuffer buf = ByteBuffer.allocate(4);
            fc.position(eocdStart);
            fc.read(buf);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            if (buf.getInt(0) == 101010256) {
                ByteBuffer buf2 = ByteBuffer.allocate(2);
                fc.position(eocdStart + 20);
                fc.read(buf2);
                buf2.order(ByteOrder.LITTLE_ENDIAN);
                short len2 = buf2.getShort(0);
                // Requiring the stored comment length to equal the distance scanned rejects
                // signature bytes found inside the comment itself. For example, a record found 10
                // bytes back counts only if its length field says 10.
                if (len2 == i) {
                    return (long) len2;
                }
            }
            i++;
        }
        throw new IOException(HexDecryptUtils.decrypt(new byte[]{}, 243));
    }

    public static long readIntFromEnd(FileChannel fc, long j) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // When j is the comment length, the record starts at size - j - 22. The 4 bytes read here
        // sit 16 bytes into the record, where ZIP keeps the central-directory offset.
        fc.position((fc.size() - j) - 6);
        fc.read(buf);
        return (long) buf.getInt(0);
    }

    /**
     * Returns a view of the next size bytes in the same byte order and moves buf past them,
     * keeping its limit. For example, position 10 and size 4 give a 4-byte slice and leave the
     * position at 14.
     */
    private static ByteBuffer sliceBuffer(ByteBuffer buf, int size) {
        if (size >= 0) {
            int limit = buf.limit();
            int pos = buf.position();
            int newLimit = pos + size;
            if (newLimit < pos || newLimit > limit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) buf).limit(newLimit);
            try {
                ByteBuffer result = buf.slice();
                result.order(buf.order());
                ((Buffer) buf).position(newLimit);
                return result;
            } finally {
                ((Buffer) buf).limit(limit);
            }
        } else {
            throw new IllegalArgumentException(new StringBuilder(Base64DecryptUtils.decrypt(new byte[]{}, 136)).append(size).toString());
        }
    }

    /**
     * Returns a view of bytes 8 up to bodySize, whatever buf's current position is. This skips the
     * leading 8-byte size field.
     */
    private static ByteBuffer sliceBody(ByteBuffer buf, int headerSize, int bodySize) {
        if (bodySize < 8) {
            throw new IllegalArgumentException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 206)).append(bodySize).append(Base64DecryptUtils.decrypt(new byte[]{}, 92)).toString());
        }
        int bufSize = buf.capacity();
        if (bodySize > buf.capacity()) {
            throw new IllegalArgumentException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 28)).append(bodySize).append(Base64DecryptUtils.decrypt(new byte[]{}, 70)).append(bufSize).toString());
        }
        int originalLimit = buf.limit();
        int originalPosition = buf.position();
        try {
            ((Buffer) buf).position(0);
            ((Buffer) buf).limit(bodySize);
            ((Buffer) buf).position(8);
            ByteBuffer result = buf.slice();
            result.order(buf.order());
            return result;
        } finally {
            ((Buffer) buf).position(0);
            ((Buffer) buf).limit(originalLimit);
            ((Buffer) buf).position(originalPosition);
        }
    }

    public static Map parseEntries(ByteBuffer zipArchive) throws ArchiveFormatException {
        if (zipArchive.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(HexDecryptUtils.decrypt(new byte[]{}, 107));
        }
        // The body size passed is capacity - 24, so the pairs run from byte 8 up to the 24-byte
        // trailer of a size and two magic longs.
        ByteBuffer pairs = sliceBody(zipArchive, 8, zipArchive.capacity() - 24);
        // LinkedHashMap keeps the pairs in file order. A repeated ID keeps its first position but
        // takes the later value.
        Map result = new LinkedHashMap();
        int index = 0;
        while (pairs.hasRemaining()) {
            index++;
            if (pairs.remaining() >= 8) {
                long size = pairs.getLong();
                // Each length covers the 4-byte ID plus the value. Below 4 there is no room for an
                // ID, and above Integer.MAX_VALUE the length cannot be cast to int.
                if (size < 4 || size > 2147483647L) {
                    throw new ArchiveFormatException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 247)).append(index).append(HexDecryptUtils.decrypt(new byte[]{}, 179)).append(size).toString());
                }
                int size2 = (int) size;
                int payloadEnd = pairs.position() + size2;
                if (size2 <= pairs.remaining()) {
                    // For example, length 10 reads a 4-byte ID and a 6-byte value slice.
                    // payloadEnd then puts the cursor 18 bytes past the start of the pair's length
                    // field.
                    result.put(Integer.valueOf(pairs.getInt()), sliceBuffer(pairs, size2 - 4));
                    ((Buffer) pairs).position(payloadEnd);
                } else {
                    throw new ArchiveFormatException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 102)).append(index).append(Base64DecryptUtils.decrypt(new byte[]{}, 18)).append(size2).append(HexDecryptUtils.decrypt(new byte[]{}, 200)).append(pairs.remaining()).toString());
                }
            } else {
                throw new ArchiveFormatException(new StringBuilder(Base64DecryptUtils.decrypt(new byte[]{}, 47)).append(index).toString());
            }
        }
        return result;
    }

    public static ArchiveParser parseArchive(FileChannel fc, long endOffset) throws ArchiveFormatException, IOException {
        // 32 is the smallest possible block: an 8-byte leading size plus the 24-byte trailer.
        if (endOffset < 32) {
            throw new ArchiveFormatException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 204)).append(endOffset).toString());
        }
        fc.position(endOffset - 24);
        ByteBuffer eocdBuf = ByteBuffer.allocate(24);
        fc.read(eocdBuf);
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
        if (eocdBuf.getLong(8) != 2334950737559900225L || eocdBuf.getLong(16) != 3617552046287187010L) {
            throw new ArchiveFormatException(HexDecryptUtils.decrypt(new byte[]{}, 203));
        }
        long bodySize = eocdBuf.getLong(0);
        // The size counts everything after the leading size field, so it includes the 24-byte
        // trailer and cannot be smaller. The upper bound keeps 8 + bodySize within an int-sized
        // allocation.
        if (bodySize < ((long) eocdBuf.capacity()) || bodySize > 2147483639) {
            throw new ArchiveFormatException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 98)).append(bodySize).toString());
        }
        int totalSize = (int) (8 + bodySize);
        // For example, bodySize 100 gives totalSize 108, so the block starts 108 bytes before
        // endOffset.
        long archiveOffsetAndSize = endOffset - ((long) totalSize);
        if (archiveOffsetAndSize < 0) {
            throw new ArchiveFormatException(new StringBuilder(HexDecryptUtils.decrypt(new byte[]{}, 216)).append(archiveOffsetAndSize).toString());
        }
        fc.position(archiveOffsetAndSize);
        ByteBuffer archiveBuf = ByteBuffer.allocate(totalSize);
        fc.read(archiveBuf);
        archiveBuf.order(ByteOrder.LITTLE_ENDIAN);
        long totalSizeLen = archiveBuf.getLong(0);
        // The leading size must repeat the trailing one, which confirms the whole block was found
        // before ArchiveParser receives it along with its start offset.
        if (totalSizeLen == bodySize) {
            return ArchiveParser.parse(archiveBuf, Long.valueOf(archiveOffsetAndSize));
        }
        throw new ArchiveFormatException(new StringBuilder(Base64DecryptUtils.decrypt(new byte[]{}, 190)).append(totalSizeLen).append(HexDecryptUtils.decrypt(new byte[]{}, 237)).append(bodySize).toString());
    }

    public long writeTo(DataOutput out) throws IOException {
        // Starts at 24 for the trailing size and two magic longs, then adds 12 per entry for its
        // 8-byte length and 4-byte ID. This matches the size fields that parseArchive checks.
        long size = 24;
        for (int i = 0; i < this.entries.size(); i++) {
            ArchiveEntry item = (ArchiveEntry) this.entries.get(i);
            size += (long) (item.getData().length + 12);
        }
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(size);
        ((Buffer) buf).flip();
        out.write(buf.array());
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            ArchiveEntry item2 = (ArchiveEntry) this.entries.get(i2);
            byte[] entryData = item2.getData();
            ByteBuffer tmpBuf = ByteBuffer.allocate(8);
            tmpBuf.order(ByteOrder.LITTLE_ENDIAN);
            tmpBuf.putLong((long) (entryData.length + 4));
            ((Buffer) tmpBuf).flip();
            out.write(tmpBuf.array());
            ByteBuffer tmpBuf2 = ByteBuffer.allocate(4);
            tmpBuf2.order(ByteOrder.LITTLE_ENDIAN);
            tmpBuf2.putInt(item2.getId());
            ((Buffer) tmpBuf2).flip();
            out.write(tmpBuf2.array());
            out.write(entryData);
        }
        ByteBuffer tmpBuf3 = ByteBuffer.allocate(8);
        tmpBuf3.order(ByteOrder.LITTLE_ENDIAN);
        tmpBuf3.putLong(size);
        ((Buffer) tmpBuf3).flip();
        out.write(tmpBuf3.array());
        ByteBuffer tmpBuf4 = ByteBuffer.allocate(8);
        tmpBuf4.order(ByteOrder.LITTLE_ENDIAN);
        tmpBuf4.putLong(2334950737559900225L);
        ((Buffer) tmpBuf4).flip();
        out.write(tmpBuf4.array());
        ByteBuffer tmpBuf5 = ByteBuffer.allocate(8);
        tmpBuf5.order(ByteOrder.LITTLE_ENDIAN);
        tmpBuf5.putLong(3617552046287187010L);
        ((Buffer) tmpBuf5).flip();
        out.write(tmpBuf5.array());
        // Returns the size-field value, which is 8 less than the bytes written. For example, one
        // 10-byte entry gives a size of 24 + 22 = 46, and 54 bytes are written.
        return size;
    }

    public List<ArchiveEntry> getEntries() {
        return this.entries;
    }

    public void addEntry(ArchiveEntry item) {
        this.entries.add(item);
    }
}
