package com.xiaomi.gamecenter.channel.archive;

import java.nio.ByteBuffer;
import java.util.Map;

// Puts its entries into the block, in place of those with the same IDs.
public class MapBlockFactory implements BlockFactory {
    private final Map<Integer, ByteBuffer> data;

    public MapBlockFactory(Map<Integer, ByteBuffer> data) {
        this.data = data;
    }

    @Override
    public ArchiveFile createArchiveFile(Map<Integer, ByteBuffer> entries) {
        entries.putAll(this.data);
        ArchiveFile archive = new ArchiveFile();
        for (Map.Entry<Integer, ByteBuffer> entry : entries.entrySet()) {
            archive.addEntry(new ArchiveEntry(entry.getKey(), entry.getValue()));
        }
        return archive;
    }
}
