/*
 * Reads a text value back from an archive. readEntries parses the ID-keyed entry map through
 * ArchiveParser. readEntryText then takes the entry under a fixed ID, decrypts its bytes with
 * ChannelInfo.decryptChannel and builds a String with a charset name from Base64DecryptUtils. It
 * returns null when the file is absent, the entry is missing or empty, an IO error occurs or
 * decoding fails.
 */
package com.xiaomi.gamecenter.channel.reader;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.ArchiveParser;
import com.xiaomi.gamecenter.channel.apkchannel.ChannelInfo;
import com.xiaomi.gamecenter.channel.apkchannel.errors.ArchiveUpdateException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

public final class EntryReader {

    public static String readEntryText(File apk, int id) throws ArchiveUpdateException {
        byte[] textBytes = null;
        if (apk != null && apk.exists() && apk.isFile()) {
            Map<Integer, ByteBuffer> entries = null;
            if (apk != null && apk.exists() && apk.isFile()) {
                entries = readEntries(apk);
            }
            ByteBuffer buffer = null;
            if (entries != null) {
                buffer = entries.get(1296648281);
            }
            if (buffer != null) {
                // Copies only the buffer's visible window, from position to limit relative to
                // arrayOffset, so sliced or partly read buffers still yield the right bytes.
                // array() requires an array-backed buffer.
                textBytes = Arrays.copyOfRange(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit());
            }
        }

        if (textBytes != null && textBytes.length > 0) {
            try {
                byte[] decodeBytes = ChannelInfo.decryptChannel(textBytes);
                return new String(decodeBytes, Base64DecryptUtils.decrypt(new byte[]{},137));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static Map<Integer, ByteBuffer> readEntries(File apk) throws ArchiveUpdateException {
        if (apk == null || !apk.exists() || !apk.isFile()) {
            return null;
        }
        try {
            // IO errors become a null map, so readEntryText returns null rather than throwing.
            return ArchiveParser.readMap(ArchiveParser.read(apk));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ArchiveUpdateException e2) {
            // The new exception carries only a message built around the file path; the original
            // exception is not attached as its cause.
            throw new ArchiveUpdateException(HexDecryptUtils.decrypt(new byte[]{},128) + apk.getAbsolutePath() + HexDecryptUtils.decrypt(new byte[]{},40));
        }
    }

}
