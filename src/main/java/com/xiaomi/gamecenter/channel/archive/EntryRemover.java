package com.xiaomi.gamecenter.channel.archive;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.ArchiveParser;
import com.xiaomi.gamecenter.channel.apkchannel.ChannelInfo;
import com.xiaomi.gamecenter.channel.apkchannel.patch.ArchiveUpdateException;
import com.xiaomi.gamecenter.channel.apkchannel.patch.OffsetPatcher;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Map;

public final class EntryRemover {
    public static void removeEntry(File srcApk, File outputApk, int entryId) throws ArchiveUpdateException, IOException {
        ChannelInfo result = ArchiveParser.readInfo(srcApk);
        if (entryId == 1896449818) {
            throw new RuntimeException(HexDecryptUtils.decrypt(new byte[]{}, 255));
        }
        Map map = ArchiveParser.parseMap((ByteBuffer) result.second.getFirst());
        if (!map.containsKey(Integer.valueOf(1896449818))) {
            throw new ArchiveUpdateException(HexDecryptUtils.decrypt(new byte[]{}, 200));
        }
        if (!map.containsKey(Integer.valueOf(entryId))) {
            throw new ArchiveUpdateException(new StringBuilder(Base64DecryptUtils.decrypt(new byte[]{}, 205)).append(entryId).append(HexDecryptUtils.decrypt(new byte[]{}, 24)).toString());
        }
        map.remove(Integer.valueOf(entryId));
        ByteBuffer newBlockBuf = ArchiveParser.serialize(map);
        ByteBuffer firstChunkBuf = (ByteBuffer) result.first.getFirst();
        ByteBuffer dataSpan = (ByteBuffer) result.third.getFirst();
        ByteBuffer footerBuf = (ByteBuffer) result.fourth.getFirst();
        long cdOffset = ((Long) result.third.getSecond()).longValue();
        int sizeOfRemovedBlock = ((ByteBuffer) result.second.getFirst()).remaining() - newBlockBuf.remaining();
        // The central directory moves back by the number of bytes removed from the block.
        OffsetPatcher.patch(footerBuf, cdOffset - ((long) sizeOfRemovedBlock));
        try (RandomAccessFile fos = new RandomAccessFile(outputApk, Base64DecryptUtils.decrypt(new byte[]{}, 254))) {
        long size = ((long) newBlockBuf.remaining()) + ((long) firstChunkBuf.remaining()) + ((long) dataSpan.remaining()) + ((long) footerBuf.remaining());
        fos.seek(0);
        fos.write(firstChunkBuf.array(), firstChunkBuf.arrayOffset() + firstChunkBuf.position(), firstChunkBuf.remaining());
        fos.write(newBlockBuf.array(), newBlockBuf.arrayOffset() + newBlockBuf.position(), newBlockBuf.remaining());
        fos.write(dataSpan.array(), dataSpan.arrayOffset() + dataSpan.position(), dataSpan.remaining());
        fos.write(footerBuf.array(), footerBuf.arrayOffset() + footerBuf.position(), footerBuf.remaining());
        fos.setLength(size);
        }
    }
}
