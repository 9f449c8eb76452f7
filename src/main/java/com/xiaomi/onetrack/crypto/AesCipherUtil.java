/*
 * Provides symmetric encryption helpers built on javax.crypto: a shared KeyGenerator creates
 * random keys, and the byte-level encrypt and decrypt methods run a Cipher with raw key bytes. The
 * String methods turn text and a key string into bytes with the platform default charset, run the
 * cipher, then wrap the result as URL-safe Base64 or lowercase hex through DigestUtil. Decryption
 * reverses the same path: decode the Base64 or hex text, then call decryptWithKeyString. Cipher
 * failures are logged and come back as null instead of an exception. sortAndHash is a separate
 * helper that hashes the sorted characters of its input.
 */
package com.xiaomi.onetrack.crypto;

import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {

    /**
     * Set up once in the static block. If getInstance or init throws there, the field stays null
     * and generateKey then throws NullPointerException.
     */
    private static KeyGenerator keyGenerator = null;
    private static final String keyAlgorithm = Base64DecryptUtils.decrypt(new byte[]{}, 217);
    private static final String cipherTransform = Base64DecryptUtils.decrypt(new byte[]{}, 86);
    private static final String charsetName = Base64DecryptUtils.decrypt(new byte[]{}, 112);

    static {
        try {
            keyGenerator = KeyGenerator.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 135));
            // A 128-bit size means each generated key encodes to 16 bytes.
            keyGenerator.init(128);
        } catch (Exception e) {
            Logger2.error(Logger2.buildTag(HexDecryptUtils.decrypt(new byte[]{}, 5)),
                    HexDecryptUtils.decrypt(new byte[]{}, 91), e);
        }
    }


    /**
     * Each call makes a fresh random key from the shared generator and returns its raw encoded
     * bytes, which encryptAes and decryptAes accept directly.
     */
    public static byte[] generateKey() {
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    /**
     * The key bytes go straight into the spec, so their length must suit the cipher, or init
     * throws. Any failure is caught, and the method returns null.
     */
    public static byte[] decryptAes(byte[] content, byte[] key) {
        byte[] decryptResult = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                    Base64DecryptUtils.decrypt(new byte[]{}, 138));
            Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 190));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            decryptResult = cipher.doFinal(content);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 138),
                    Base64DecryptUtils.decrypt(new byte[]{}, 219),
                    e);

            // Logs only the content and key lengths, so a size mismatch can be traced without
            // writing the key into the log.
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 139),
                    Base64DecryptUtils.decrypt(new byte[]{}, 94) +
                            content.length + Base64DecryptUtils.decrypt(new byte[]{}, 156) + key.length);
        }
        return decryptResult;
    }

    /**
     * Reads two hex digits per byte and drops a trailing odd digit, so "1aF" gives one byte, 0x1a
     * (26). Null or empty input returns null. A non-hex digit throws NumberFormatException, which
     * is not caught here.
     */
    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() < 1) {
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < (hex.length() / 2); i++) {
            // High digit times 16 plus low digit. For example "ff" gives 15*16+15 = 255, which the
            // cast stores as byte -1.
            result[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16) * 16 + Integer
                    .parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16));
        }
        return result;
    }

    /**
     * The input is Base64 text despite the parameter name. Its flags match encryptToBase64, so the
     * two round-trip with the same key string. The plaintext is rebuilt with the default charset.
     */
    public static String decryptFromBase64(String hexStr, String key) {
        byte[] source = hexStr.getBytes();
        byte[] target = decryptWithKeyString(Base64.decode(source, Base64.URL_SAFE | Base64.NO_WRAP), key);
        return new String(target);
    }

    /**
     * The key string's default-charset bytes are the key itself, so for example 16 ASCII
     * characters give a 16-byte key.
     */
    private static byte[] encryptToBytes(String source, String key) {
        byte[] sourceBytes = source.getBytes();
        byte[] keyBytes = key.getBytes();
        byte[] target = encryptAes(sourceBytes, keyBytes);
        return target;
    }

    /**
     * Mirrors decryptAes in encrypt mode: it logs any failure and returns null instead of
     * throwing.
     */
    public static byte[] encryptAes(byte[] content, byte[] key) {
        byte[] encryptResult = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                    HexDecryptUtils.decrypt(new byte[]{}, 73));
            Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 81));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            encryptResult = cipher.doFinal(content);
        } catch (Exception e) {
            Logger2.error(
                    Logger2.buildTag(HexDecryptUtils.decrypt(new byte[]{}, 60)),
                    Base64DecryptUtils.decrypt(new byte[]{}, 170), e);
        }
        return encryptResult;
    }

    /**
     * A null key string yields null key bytes. SecretKeySpec then throws IllegalArgumentException,
     * which is caught, so the result is null.
     */
    private static byte[] decryptWithKeyString(byte[] content, String key) {
        byte[] secKey;
        byte[] decryptResult = null;
        try {
            secKey = toKeyBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secKey,
                    HexDecryptUtils.decrypt(new byte[]{}, 128));
            Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 111));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            decryptResult = cipher.doFinal(content);
        } catch (Exception e) {
            Logger2.error(Logger2.buildTag(HexDecryptUtils.decrypt(new byte[]{}, 140)),
                    HexDecryptUtils.decrypt(new byte[]{}, 55), e);
        }
        return decryptResult;
    }

    /**
     * Uses the same default-charset conversion as encryptToBytes, so both directions derive
     * identical key bytes from the same string.
     */
    private static byte[] toKeyBytes(String key) {
        byte[] bs = null;
        if (key != null) {
            bs = key.getBytes();
        }
        return bs;
    }

    /**
     * Counterpart of encryptToHex. Hex case does not matter, because radix-16 parsing accepts
     * both.
     */
    public static String decryptHexString(String hexStr, String key) {
        byte[] source = hexToBytes(hexStr);
        byte[] target = decryptWithKeyString(source, key);
        return new String(target);
    }

    public static String encryptToBase64(String source, String key) {
        byte[] target = encryptToBytes(source, key);
        // URL_SAFE writes '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks,
        // so the text stays on one line and fits in URLs.
        String targetStr = Base64.encodeToString(target, Base64.URL_SAFE | Base64.NO_WRAP);
        return targetStr;
    }

    public static String encryptToHex(String source, String key) {
        byte[] target = encryptToBytes(source, key);
        // Lowercase hex, with two characters per cipher byte.
        return DigestUtil.toHexString(target, true);
    }


    // Sorts the characters of the input before hashing it
    public static String sortAndHash(String s) {
        String result = "";
        try {
            // String concatenation turns a null s into the text "null" instead of throwing.
            char[] val = (s + RsaKeyStoreUtil.EMPTY).toCharArray();
            char temp;
            // For each i, the inner loop swaps whenever val[i] is smaller than val[j]. Pass i
            // slots the element at i into the already ordered prefix, so the array ends in
            // ascending order. For example "cab" becomes "abc", so anagrams give the same hash.
            for (int i = 0; i < val.length; ++i) {
                for (int j = 0; j < val.length - 1; ++j) {
                    if (val[i] < val[j]) {
                        temp = val[j];
                        val[j] = val[i];
                        val[i] = temp;
                    }
                }
            }
            result = DigestUtil.hashString(new String(val));
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 124),
                    "" + Base64DecryptUtils.decrypt(new byte[]{}, 11));
        }

        // Stays "" if hashing threw.
        return result;
    }
}
