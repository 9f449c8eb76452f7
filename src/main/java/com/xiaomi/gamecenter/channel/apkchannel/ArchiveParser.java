/*
 * Reads and rebuilds an APK Signing Block through the ArchiveFile helpers. read and readInfo open
 * the APK, use the comment length to read the central-directory offset near the file's end, and
 * let parseArchive find the block from that offset. readInfo also cuts the file into four parts,
 * each with its offset. readMap and parseMap turn a block into ID-value entries, serialize writes
 * entries back into block bytes, and each wraps ArchiveFormatException in one of the two
 * ArchiveUpdateException classes.
 */
package com.xiaomi.gamecenter.channel.apkchannel;

import com.xiaomi.gamecenter.channel.apkchannel.errors.ArchiveUpdateException;
import com.xiaomi.gamecenter.channel.archive.ArchiveFile;
import com.xiaomi.gamecenter.channel.archive.ArchiveFormatException;
import com.xiaomi.gamecenter.channel.archive.MapBlockFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

// An APK Signing Block (its whole bytes) and the offset it starts at.
public class ArchiveParser {
    /**
     * The block's bytes; parse rewinds them so reading starts at the first byte.
     */
    private final ByteBuffer buffer;
    /**
     * The file offset where the block begins; readInfo also uses it as the end of the entries
     * part.
     */
    private final long offset;

    private ArchiveParser(ByteBuffer buffer, long offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    /**
     * The offset is a boxed Long, so passing null throws NullPointerException when it is unboxed.
     */
    public static ArchiveParser parse(ByteBuffer block, Long offset) {
        ((Buffer) block).rewind();
        return new ArchiveParser(block, offset.longValue());
    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    public long getOffset() {
        return this.offset;
    }

    public static ArchiveParser read(File apk) throws IOException, ArchiveUpdateException {
        RandomAccessFile raf = new RandomAccessFile(apk, "r");
        try {
            FileChannel fc = raf.getChannel();
            // The comment length locates the end record, where the central-directory offset is
            // read and then passed to parseArchive.
            return ArchiveFile.parseArchive(fc, ArchiveFile.readIntFromEnd(fc, ArchiveFile.readCommentLength(fc)));
        } catch (ArchiveFormatException e) {
            // The errors-package exception keeps only the message, not the original cause.
            throw new ArchiveUpdateException(e.getMessage());
        } finally {
            // The file is closed on every path, including when parsing throws.
            raf.close();
        }
    }

    public static Map<Integer, ByteBuffer> readMap(ArchiveParser block) throws ArchiveUpdateException {
        try {
            return ArchiveFile.parseEntries(block.getBuffer());
        } catch (ArchiveFormatException e) {
            throw new ArchiveUpdateException(e.getMessage());
        }
    }

    /**
     * Works like readMap on raw bytes, but throws the patch-package exception type, so callers
     * must catch that other class.
     */
    public static Map<Integer, ByteBuffer> parseMap(ByteBuffer block) throws com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException {
        try {
            return ArchiveFile.parseEntries(block);
        } catch (ArchiveFormatException e) {
            throw new com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException(e.getMessage());
        }
    }

    // The whole block holding these ID-value entries.
    public static ByteBuffer serialize(Map<Integer, ByteBuffer> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The entries are put into an empty LinkedHashMap, so the written block holds exactly
        // these entries, in the iteration order of the given map.
        new MapBlockFactory(entries).createArchiveFile(new LinkedHashMap<Integer, ByteBuffer>()).writeTo(new DataOutputStream(out));
        // The result is little-endian, the byte order of ZIP and signing-block fields.
        return ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }

    // The four parts of an APK: the entries before the signing block, the block, the central directory, the EOCD.
    public static ChannelInfo readInfo(File apk) throws IOException, com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException {
        RandomAccessFile raf = new RandomAccessFile(apk, "r");
        try {
            FileChannel fc = raf.getChannel();
            long commentLength = ArchiveFile.readCommentLength(fc);
            long cdOffset = ArchiveFile.readIntFromEnd(fc, commentLength);
            // The end record is 22 bytes plus the comment. In a 1000-byte file with a 10-byte
            // comment it starts at 968.
            long eocdOffset = fc.size() - 22L - commentLength;
            ArchiveParser block;
            try {
                block = ArchiveFile.parseArchive(fc, cdOffset);
            } catch (ArchiveFormatException e) {
                throw new com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException(e.getMessage());
            }
            ChannelInfo info = new ChannelInfo();
            // The entries part runs from the start of the file to the start of the block.
            info.first = new Parts<>(readPart(fc, 0L, block.getOffset()), 0L);
            info.second = new Parts<>(block.getBuffer(), block.getOffset());
            // The central directory spans from cdOffset up to the end record.
            info.third = new Parts<>(readPart(fc, cdOffset, eocdOffset), cdOffset);
            // The last part is the end record with its comment, running to the end of the file.
            info.fourth = new Parts<>(readPart(fc, eocdOffset, fc.size()), eocdOffset);
            return info;
        } finally {
            raf.close();
        }
    }

    private static ByteBuffer readPart(FileChannel fc, long start, long end) throws IOException {
        ByteBuffer part = ByteBuffer.allocate((int) (end - start)).order(ByteOrder.LITTLE_ENDIAN);
        fc.position(start);
        // One read may return fewer bytes than asked for, so the loop repeats until the buffer is
        // full or the channel returns 0 or -1.
        while (part.hasRemaining() && fc.read(part) > 0) {
        }
        ((Buffer) part).flip();
        return part;
    }
}
