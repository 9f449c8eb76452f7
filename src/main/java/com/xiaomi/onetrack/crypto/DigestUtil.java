/*
 * Wraps java.security.MessageDigest: each public method builds a new digest instance for an
 * algorithm whose name is resolved when the class loads, and getDigest turns an unknown algorithm
 * into a RuntimeException. String inputs are first turned into bytes with a named charset by
 * getBytesWithCharset. The resulting digest is rendered as hex through the encodeHex lookup
 * tables, or through BigInteger in hexDigestOf. No digest instance is kept between calls, so the
 * methods share no mutable state.
 */
package com.xiaomi.onetrack.crypto;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private static final String charsetNameDigest = HexDecryptUtils.decrypt(new byte[]{}, 241);
    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    /**
     * Converts the checked exception into an unchecked one that carries only the message, not the
     * original cause.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] hashBytes(String message) {
        return digestWithDefault(getBytesWithCharset(message, Base64DecryptUtils.decrypt(new byte[]{}, 223)));
    }

    public static String hashHex(String message) {
        return toHexString(hashBytes(message), true);
    }

    public static String digestHex(String message) {
        return toHexString(digestBytes(message), true);
    }

    public static String hashHexString(String message) {
        return toHexString(hashStringBytes(message), true);
    }

    /**
     * Same charset-then-digest path as hashBytes, but it uses the digest from newSecondaryDigest
     * instead of newDefaultDigest.
     */
    public static byte[] hashStringBytes(String message) {
        return digestWithSecondary(getBytesWithCharset(message, HexDecryptUtils.decrypt(new byte[]{}, 234)));
    }

    /**
     * Uses a third digest factory, newDigestInstance, so digestHex and hashHex can differ for the
     * same message.
     */
    public static byte[] digestBytes(String message) {
        return newDigestInstance().digest(getBytesWithCharset(message, Base64DecryptUtils.decrypt(new byte[]{}, 218)));
    }

    /**
     * Null or empty text returns "" without hashing. Otherwise the text's default-charset bytes go
     * to hexDigestOf.
     */
    public static String hashString(String message) {
        if (!TextUtils.isEmpty(message)) {
            return hexDigestOf(message.getBytes());
        } else {
            return "";
        }
    }

    public static String hashBytesToHex(byte[] bytes) {
        return toHexString(digestWithDefault(bytes), true);
    }

    private static MessageDigest newDigestInstance() {
        return getDigest(Base64DecryptUtils.decrypt(new byte[]{}, 66));
    }

    public static String digestBytesHex(byte[] bytes) {
        return toHexString(digestWithSecondary(bytes), true);
    }

    /**
     * The signum of 1 makes BigInteger read the digest as a positive number, so no minus sign
     * appears when the first byte has its high bit set. Null input, or any thrown exception,
     * leaves the result as "". The result is lowercased at the end.
     */
    public static String hexDigestOf(byte[] bytes) {
        String hex = "";
        try {
            if (bytes != null) {
                MessageDigest md = MessageDigest.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 105));
                md.update(bytes);
                BigInteger bi = new BigInteger(1, md.digest());
                hex = String.format(Base64DecryptUtils.decrypt(new byte[]{}, 188), bi);
            }
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 132), HexDecryptUtils.decrypt(new byte[]{}, 94) + e);
        }
        return hex.toLowerCase();
    }

    private static MessageDigest newDefaultDigest() {
        return getDigest(HexDecryptUtils.decrypt(new byte[]{}, 74));
    }

    private static MessageDigest newSecondaryDigest() {
        return getDigest(Base64DecryptUtils.decrypt(new byte[]{}, 215));
    }

    public static byte[] digestWithSecondary(byte[] input) {
        return newSecondaryDigest().digest(input);
    }

    public static byte[] digestWithDefault(byte[] input) {
        return newDefaultDigest().digest(input);
    }

    /**
     * data must not be null, because encodeHex reads data.length straight away.
     */
    public static String toHexString(byte[] data, boolean toLowerCase) {
        return new String(encodeHex(data, toLowerCase ? HEX_LOWER : HEX_UPPER));
    }

    /**
     * Builds two characters per byte. Masking before the shift keeps negative bytes positive. For
     * example byte 0xA7 (-89): (0xF0 & 0xA7) >>> 4 = 10 gives 'a', and 0x0F & 0xA7 = 7 gives '7',
     * so the pair is "a7".
     */
    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int l = data.length;
        char[] out = new char[l << 1];

        int j = 0;
        for (int i = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    /**
     * Returns null both for null input and for an unsupported charset name. The encoding exception
     * is swallowed.
     */
    private static byte[] getBytesWithCharset(String str, String charsetName) {
        if (str == null) {
            return null;
        } else {
            try {
                return str.getBytes(charsetName);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }
}
