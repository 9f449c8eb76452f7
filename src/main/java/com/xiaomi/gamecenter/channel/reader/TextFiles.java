/*
 * Reads an archive's stored text in two ways. readFileText uses ChannelInfo.readChannelComment and
 * rethrows any failure as a plain Exception naming the path. verify reads the entry text through
 * EntryReader and compares it with an expected value.
 */
package com.xiaomi.gamecenter.channel.reader;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.apkchannel.ChannelInfo;
import com.xiaomi.gamecenter.channel.apkchannel.errors.ArchiveUpdateException;

import java.io.File;

public final class TextFiles {

    public static String readFileText(File apk) throws Exception {
        try {
            return ChannelInfo.readChannelComment(apk);
        } catch (Exception e) {
            throw new Exception(
                    HexDecryptUtils.decrypt(new byte[]{},244) + apk.getAbsolutePath() + HexDecryptUtils.decrypt(new byte[]{},253));
        }
    }

    public static boolean verify(File apkFile, String sourceText) {
        String newText;
        try {
            newText = EntryReader.readEntryText(apkFile, 1296648281);
        } catch (ArchiveUpdateException e) {
            return false;
        }
        // Returns false for a null sourceText even when nothing is stored, and any failure inside
        // readEntryText yields null and therefore a mismatch.
        return sourceText != null && sourceText.equals(newText);
    }


}
