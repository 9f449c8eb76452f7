/*
 * A checked exception with only a message; ArchiveParser rewraps it as ArchiveUpdateException.
 */
package com.xiaomi.gamecenter.channel.archive;

public class ArchiveFormatException extends Exception {
    public ArchiveFormatException(String message) {
        super(message);
    }
}
