/*
 * A checked exception with only a message; readInfo and parseMap throw this class, not the errors
 * one.
 */
package com.xiaomi.gamecenter.channel.apkchannel.patch;

public class ArchiveUpdateException extends Exception {
    public ArchiveUpdateException(String message) {
        super(message);
    }
}
