/*
 * Builds a new signing block without one entry. It removes the configured ID from the caller's own
 * map, then hands the rest to a MapBlockFactory that adds nothing.
 */
package com.xiaomi.gamecenter.channel.archive;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

// Drops the entry with its ID from the block.
public class IdBlockFactory implements BlockFactory {
    private final int id;

    public IdBlockFactory(int id) {
        this.id = id;
    }

    @Override
    public ArchiveFile createArchiveFile(Map<Integer, ByteBuffer> entries) {
        entries.remove(this.id);
        return new MapBlockFactory(new HashMap<Integer, ByteBuffer>()).createArchiveFile(entries);
    }
}
