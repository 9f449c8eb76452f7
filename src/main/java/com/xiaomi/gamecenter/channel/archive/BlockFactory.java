package com.xiaomi.gamecenter.channel.archive;

import java.nio.ByteBuffer;
import java.util.Map;

// Makes the new APK Signing Block from the ID-value entries that the old one holds.
public interface BlockFactory {
    ArchiveFile createArchiveFile(Map<Integer, ByteBuffer> entries);
}
