/*
 * Hex-encodes digests: MD5 of bytes or of a UTF-8 string, with null on null input or any digest
 * failure; toHex also serves the SHA-256 hashing in HashUtils.
 */
package com.xiaomi.gamecenter.sdk.utils;

import java.security.MessageDigest;

// MD5 digests as lower-case hex.
public class MD5 {

    public static String toHexDigest(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMd5(String str) {
        if (str == null) {
            return null;
        }
        try {
            return toHexDigest(str.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two padded digits, e.g. 10 gives 0a and -1 gives ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
