package com.xiaomi.gamecenter.channel.apkchannel.patch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OffsetPatcher {

    // Sets the central directory offset field of an end-of-central-directory record.
    public static void patch(ByteBuffer eocd, long centralDirectoryOffset) {
        eocd.order(ByteOrder.LITTLE_ENDIAN).putInt(eocd.position() + 16, (int) centralDirectoryOffset);
    }
}
