/*
 * Formats a byte count as a kilobyte or megabyte string, using Locale.ENGLISH so the decimal
 * separator does not change with the device locale.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Locale;

public class FileSizeFormatter {

    public static String format(long byteSize) {
        // The test is strictly greater, so exactly 1048576 bytes takes the kilobyte path with the
        // value 1024.0.
        return byteSize > 1024 * 1024 ? formatMegabytes(byteSize) : formatKilobytes(byteSize);
    }

    public static String formatKilobytes(long byteSize) {
        return String.format(Locale.ENGLISH, HexDecryptUtils.decrypt(new byte[]{}, 196), byteSize / 1024.0f);
    }

    public static String formatMegabytes(long byteSize) {
        return String.format(Locale.ENGLISH, Base64DecryptUtils.decrypt(new byte[]{}, 107), byteSize / (1024.0f * 1024.0f));
    }

}
