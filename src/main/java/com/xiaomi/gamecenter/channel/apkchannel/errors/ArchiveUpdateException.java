/*
 * A checked exception with only a message, thrown when the signing block cannot be read.
 */
package com.xiaomi.gamecenter.channel.apkchannel.errors;

public class ArchiveUpdateException extends Exception {
    public ArchiveUpdateException(String message) {
        super(message);
    }
}
