/*
 * Rewrites a block of ID-keyed entries inside an archive file in place. writeString encrypts text
 * and sends a one-entry map through writeEntries, while removeBlock passes an IdBlockFactory. Both
 * paths end in applyBlockFactory. It locates and parses the existing entries from the file's tail,
 * lets the BlockFactory build the new entry set, and writes that set at the block's start offset.
 * It then restores the bytes that followed the old block, truncates the file and patches a 4-byte
 * offset near the end.
 */
package com.xiaomi.gamecenter.channel.archive;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.ArchiveParser;
import com.xiaomi.gamecenter.channel.apkchannel.ChannelInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Dispatcher {

    /**
     * Encrypts src with ChannelInfo.encryptChannel and wraps the bytes in a little-endian buffer.
     * After flip the buffer has position 0 and limit equal to the length. Any exception is only
     * printed, so callers get no failure signal.
     */
    public static void writeString(File apk, int id, String src,boolean shouldAppend) {
        try {
            byte[] encodeBytes = ChannelInfo.encryptChannel(src);
            ByteBuffer buffer = ByteBuffer.allocate(encodeBytes.length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(encodeBytes, 0, encodeBytes.length);
            buffer.flip();
            writeBuffer(apk, 1296648281, buffer,shouldAppend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void writeBuffer(File apk, int id, ByteBuffer buffer, boolean shouldAppend) throws ArchiveFormatException, IOException {
        Map<Integer, ByteBuffer> data = new HashMap<>();
        data.put(id, buffer);
        Dispatcher.writeEntries(apk, data,shouldAppend);
    }

    public static void removeBlock(File apk, int id, boolean shouldAppend) throws ArchiveFormatException, IOException {
        Dispatcher.applyBlockFactory(apk, new IdBlockFactory(1296648281),shouldAppend);
    }

    private static void applyBlockFactory(File apk, BlockFactory factory, boolean shouldAppend) throws ArchiveFormatException, IOException {
        ByteBuffer contentBuffer;
        long contentOffset;
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            String access = HexDecryptUtils.decrypt(new byte[]{0x7,0x70},117);
            raf = new RandomAccessFile(apk,access);
            channel = raf.getChannel();
            // These three reads locate the block: offsetCentral drives the final patch position,
            // offsetContent is where the old block ends, and the parser supplies the block bytes
            // and their start offset.
            long offsetCentral = ArchiveFile.readCommentLength(channel);
            long offsetContent = ArchiveFile.readIntFromEnd(channel, offsetCentral);
            ArchiveParser parser = ArchiveFile.parseArchive(channel, offsetContent);
            contentBuffer = parser.getBuffer();
            contentOffset = parser.getOffset();
            Map<Integer, ByteBuffer> remaining = ArchiveFile.parseEntries(contentBuffer);
            // A stored padding entry is always dropped before the factory runs; a new one is
            // computed only if one existed.
            boolean offsetShouldReset = remaining.remove(1114793335) != null;
            ArchiveFile archive = factory.createArchiveFile(remaining);
            if (offsetShouldReset) {
                // re-add a padding entry so the block size stays a multiple of 4096
                int sizeWithoutAlign = 0;
                for (ArchiveEntry entry : archive.getEntries()) {
                    sizeWithoutAlign += entry.getSize();
                }
                // Fixed overhead added to the entry sizes. For example, entries of 5000 bytes give
                // 5024; 5024 % 4096 = 928, so padding = 4084 - 928 = 3156. A remainder of 4090
                // gives -6, which wraps to 4090.
                sizeWithoutAlign += 8;
                sizeWithoutAlign += (8 + 16);
                if (sizeWithoutAlign % 4096 != 0) {
                    int padding = (4096 - 12) - sizeWithoutAlign % 4096;
                    if (padding < 0) {
                        padding += 4096;
                    }
                    contentBuffer = ByteBuffer.allocate(padding).order(ByteOrder.LITTLE_ENDIAN);
                    archive.addEntry(new ArchiveEntry(1114793335, contentBuffer));
                }
            }
            // If either offset is zero, the method returns after parsing and nothing is written to
            // the file.
            if (contentOffset == 0 || offsetContent == 0) {
                return;
            }
            byte[] buffer = null;

            File tempFile = null;
            // Everything from the old block's end to the end of the file must be saved, because
            // the new block may differ in size.
            raf.seek(offsetContent);
            // Append mode spools that data to a randomly named file beside the archive; otherwise
            // it is held in memory, so the int cast limits it to under 2 GB.
            if (shouldAppend) {
                FileOutputStream outStream = null;
                try {
                    String parentPath = apk.getParent();
                    String fileName = UUID.randomUUID().toString();
                    tempFile = new File(parentPath, fileName);
                    outStream = new FileOutputStream(tempFile);
                    byte[] chunk = new byte[1024];
                    int count;
                    while ((count = raf.read(chunk)) > 0) {
                        outStream.write(chunk, 0, count);
                    }
                } finally {
                    if (outStream != null) {
                        outStream.close();
                    }
                }
            } else {
                buffer = new byte[(int) (channel.size() - offsetContent)];
                raf.read(buffer);
            }

            // A RandomAccessFile shares its file pointer with its channel, so the raf writes that
            // follow start at contentOffset.
            channel.position(contentOffset);
            long targetByteArrayOutputStream = archive.writeTo(raf);
            if (shouldAppend) {
                FileInputStream inStream = null;
                try {
                    inStream = new FileInputStream(tempFile);
                    byte[] chunk = new byte[1024];
                    int count;
                    while ((count = inStream.read(chunk)) > 0) {
                        raf.write(chunk, 0, count);
                    }
                } finally {
                    if (inStream != null) {
                        inStream.close();
                    }
                    tempFile.delete();
                }
            } else {
                raf.write(buffer);
            }
            // Truncating at the end of the restored data drops leftover bytes when the new block
            // is shorter than the old one.
            raf.setLength(raf.getFilePointer());
            // These steps reduce to written size + contentOffset + 8. For example, contentOffset
            // 1000, offsetContent 5096 and 4096 bytes written give 9192 - 4096 + 8 = 5104.
            long paddingSize = targetByteArrayOutputStream + offsetContent;
            long contentSize = offsetContent - contentOffset;
            long totalSize = paddingSize + 8;
            long offset = totalSize - contentSize;
            // Overwrites the 4 bytes that start offsetCentral + 6 bytes before the new end, as a
            // little-endian int truncated from the long.
            raf.seek(channel.size() - offsetCentral - 6);
            contentBuffer = ByteBuffer.allocate(4);
            contentBuffer.order(ByteOrder.LITTLE_ENDIAN);
            contentBuffer.putInt((int) (offset));
            contentBuffer.flip();
            raf.write(contentBuffer.array());
        } finally {
            if (channel != null) {
                channel.close();
            }
            if (raf != null) {
                raf.close();
            }
        }
    }

    private static void writeEntries(File apk, Map<Integer, ByteBuffer> data,boolean shouldAppend) throws ArchiveFormatException, IOException {
        Dispatcher.applyBlockFactory(apk, new MapBlockFactory(data),shouldAppend);
    }
}
