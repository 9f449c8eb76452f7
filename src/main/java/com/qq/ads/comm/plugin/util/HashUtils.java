/*
 * Converts bytes to hexadecimal text and computes message digests of strings and of file contents.
 * bytesToHex builds its output from byteToHex, which indexes HEX_DIGITS by each 4-bit half of a
 * byte. The digest algorithm names and the charset come from Base64DecryptUtils and
 * HexDecryptUtils calls at run time. hash and getFileHash fail differently: hash returns whatever
 * result holds, while getFileHash returns an empty string.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * The table has sixteen entries, indexed 0 to 15 by nibble value.
     */
    public static final String[] HEX_DIGITS = {
            Base64DecryptUtils.decrypt(new byte[]{}, 235),
            Base64DecryptUtils.decrypt(new byte[]{}, 152),
            HexDecryptUtils.decrypt(new byte[]{}, 170),
            Base64DecryptUtils.decrypt(new byte[]{}, 39),
            HexDecryptUtils.decrypt(new byte[]{}, 80),
            HexDecryptUtils.decrypt(new byte[]{}, 139),
            Base64DecryptUtils.decrypt(new byte[]{}, 123),
            Base64DecryptUtils.decrypt(new byte[]{}, 223),
            Base64DecryptUtils.decrypt(new byte[]{}, 95),
            Base64DecryptUtils.decrypt(new byte[]{}, 81),
            Base64DecryptUtils.decrypt(new byte[]{}, 236),
            Base64DecryptUtils.decrypt(new byte[]{}, 214),
            Base64DecryptUtils.decrypt(new byte[]{}, 57),
            Base64DecryptUtils.decrypt(new byte[]{}, 138),
            Base64DecryptUtils.decrypt(new byte[]{}, 248),
            HexDecryptUtils.decrypt(new byte[]{}, 197)
    };

    /**
     * Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, b = -1
     * becomes 255, which gives d1 = 15 and d2 = 15, so the result is HEX_DIGITS[15] twice.
     */
    public static String byteToHex(byte b) {
        int value = b;
        if (value < 0) {
            value += 256;
        }
        int d1 = value / 16;
        int d2 = value % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * Appends two table entries per byte. bytes must be non-null; an empty array gives an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    /**
     * A null input throws on the first step and yields null. If the digest lookup or the encoding
     * throws later, the exception is swallowed and result still holds the copy of input.
     */
    public static String hash(String input) {
        String result = null;
        try {
            result = new String(input);
            MessageDigest messageDigest = MessageDigest.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 170));
            result = bytesToHex(messageDigest.digest(result.getBytes(HexDecryptUtils.decrypt(new byte[]{}, 196))));
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Delegates entirely to hash, so it uses the same algorithm and the same failure behaviour.
     */
    public static String md5(String input) {
        return hash(input);
    }

    /**
     * Returns an empty string for a null or missing file, or on any exception. The file is read in
     * 16 KB chunks, so memory use stays fixed whatever the file size. The algorithm name comes
     * from its own decrypt call, separate from the one in hash.
     */
    public static String getFileHash(File file) {
        if (file == null || !file.exists()) return "";
        MessageDigest messagedigest;
        FileInputStream in = null;
        try {
            messagedigest = MessageDigest.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 108));
            in = new FileInputStream(file);
            byte[] buffer = new byte[16384];
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, len);
            }
            return bytesToHex(messagedigest.digest());
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return "";
    }
}
