package com.xiaomi.gamecenter.channel.apkchannel;

// The six bytes that end a ZIP comment holding a v1 channel.
public final class ChannelMagic {
    public static final byte[] MAGIC = {'C', 'H', 'N', 'L', 'V', '1'};
}
