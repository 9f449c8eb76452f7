/*
 * Checks a Base64-encoded signature by decrypting it with a public key and comparing the trimmed
 * text with the expected value. The key is built once, in the lazily created singleton, from a
 * decrypted embedded string. verifyEncoded compares against the MD5 of its input from HashUtils.
 * Key loading failures are swallowed at construction and recorded in keyLoaded, after which every
 * verification returns false.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;
import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.util.GDTLogger;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 签名验证
 *
 */
public class SignatureVerifier {

    // 公钥
    public PublicKey publicKey;

    /**
     * False when parsePublicKey threw; fixed at construction.
     */
    public final boolean keyLoaded;

    public static final byte[] EMPTY_KEY = new byte[]{};


    /**
     * 返回签名校验实例
     *
     * @return 签名校验实例
     */
    public static SignatureVerifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers creating the instance, and so parsing the key, until getInstance is
     * first called, and class initialization makes that happen once.
     */
    public static final class InstanceHolder {

        public static final SignatureVerifier INSTANCE = new SignatureVerifier();

    }

    public SignatureVerifier() {

        boolean loadSign = false;
        // Any Throwable, including IllegalArgumentException from bad Base64, leaves publicKey null
        // and keyLoaded false instead of failing construction.
        try {
            publicKey = parsePublicKey(HexDecryptUtils.decrypt(new byte[]{}, 181));

            loadSign = true;

        } catch (Throwable e) {
        }
        keyLoaded = loadSign;
    }

    /**
     * 校验签名是否匹配
     *
     * @param expect expect
     * @return boolean
     */
    public boolean verifyEncoded(String encodedSig, String expect) {
        return verify(encodedSig, HashUtils.md5(expect));
    }

    /**
     * 校验签名是否匹配
     *
     * @param expect expect
     * @return boolean
     */
    public boolean verify(String encodedSig, String expect) {
        if (TextUtils.isEmpty(expect)) {
            return false;
        }

        if (!keyLoaded) {
            return false;
        }

        String result = decryptSignature(encodedSig);
        // decryptSignature returns null on any failure inside its try, and a non-empty expect
        // never equals null, so those failures yield false.
        boolean match = expect.equals(result);

        // Logs the outcome together with the expected and decrypted values.
        String msg = Base64DecryptUtils.decrypt(new byte[]{}, 142)
                + match
                + HexDecryptUtils.decrypt(new byte[]{}, 102)
                + expect
                + HexDecryptUtils.decrypt(new byte[]{}, 72)
                + result;

        GDTLogger.d(msg);

        return match;
    }

    /**
     * 解码签名
     *
     * @param encodedSig encodedSig
     * @return string
     */
    private String decryptSignature(String encodedSig) {
        if (publicKey != null) {
            // Decoded outside the try, so malformed Base64 in encodedSig throws
            // IllegalArgumentException out of verify instead of returning false.
            byte[] encryptedSig = Base64.decode(encodedSig, 0);

            try {
                String transformationCharset = Base64DecryptUtils.decrypt(new byte[]{}, 207);
                Cipher cipher = Cipher.getInstance(new String(EMPTY_KEY, transformationCharset));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);

                byte[] decrypted = cipher.doFinal(encryptedSig);
                String resultCharset = HexDecryptUtils.decrypt(new byte[]{}, 173);
                // trim() drops leading and trailing characters at or below space, so the decrypted
                // text is compared without them.
                return new String(decrypted, resultCharset).trim();
            } catch (Throwable e) {

                String msg = HexDecryptUtils.decrypt(new byte[]{}, 187);

                GDTLogger.d(msg);
            }
        }
        return null;
    }

    private PublicKey parsePublicKey(String key) throws Exception {
        PublicKey publicKey = null;
        try {
            // Flag 0 is Base64.DEFAULT. The three caught exceptions are rethrown as plain
            // Exceptions with a decrypted message, and any others propagate unchanged.
            byte[] buffer = Base64.decode(key, 0);
            KeyFactory keyFactory = KeyFactory
                    .getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 5));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            publicKey = keyFactory.generatePublic(keySpec);

        } catch (NoSuchAlgorithmException e) {

            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 193);
            throw new Exception(msg);

        } catch (InvalidKeySpecException e) {   // key规范非法
            String msg = HexDecryptUtils.decrypt(new byte[]{}, 89);
            throw new Exception(msg);
        } catch (NullPointerException e) {

            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 60);

            throw new Exception(msg);
        }
        return publicKey;
    }

}
