package adsdk.core.base.internal.common.utils;

import java.security.MessageDigest;

/**
 * Hashes identifiers before they leave the device (MD5, lower-case hex).
 */
public final class Request {

    public static String encode(String value) {
        // A null input gives null.
        if (value == null) {
            return null;
        }
        try {
            // Hashing the UTF-8 bytes keeps the result independent of the platform charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x turns a negative byte into its unsigned value and pads to two digits, so
                // the 16-byte digest always gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
