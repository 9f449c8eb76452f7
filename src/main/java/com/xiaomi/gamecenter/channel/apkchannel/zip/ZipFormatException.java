/*
 * A checked exception that carries only a message and no cause.
 */
package com.xiaomi.gamecenter.channel.apkchannel.zip;

public class ZipFormatException extends Exception {
    public ZipFormatException(String message) {
        super(message);
    }
}
