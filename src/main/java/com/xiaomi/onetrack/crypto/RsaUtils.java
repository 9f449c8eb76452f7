/*
 * Encrypts data with an RSA public key, either one embedded as an encoded string or X.509-encoded
 * key bytes passed by the caller. Each path parses the key into an RSAPublicKey and initializes a
 * Cipher in encrypt mode. It then runs a single doFinal over the whole input. Failures are logged
 * and returned as null rather than thrown.
 */
package com.xiaomi.onetrack.crypto;

import android.os.Build;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    public static final String PUBLIC_KEY = null;
    private static final String ALGORITHM_RSA = null;
    private static final String PADDING_MODE = null;
    private static final String KEY_FORMAT = null;
    private static final String PROVIDER_NAME = null;

    /**
     * 使用默认密钥对sourceData做非对称加密
     *
     * @param sourceData 源数据
     * @return 加密后结果
     */
    public static byte[] encryptWithDefaultKey(byte[] sourceData) throws Exception {
        // Although the method declares throws Exception, every exception in the body is caught, so
        // callers see null on failure; ConfigManager passes this result straight to Base64
        // encoding.
        byte[] resBytes = null;
        // 加密
        try {
            RSAPublicKey publicKey =
                    parsePublicKeyFromString(Base64DecryptUtils.decrypt(new byte[]{}, 180));

            // Asks for the transformation from a named provider, unlike encryptWithKey, which lets
            // the platform choose.
            Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 79), HexDecryptUtils.decrypt(new byte[]{}, 63));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // One doFinal call means the input must fit a single RSA block for the key size and
            // padding, otherwise it throws and null is returned.
            resBytes = cipher.doFinal(sourceData);
        } catch (Exception e) {
            Logger2.error(Logger2.buildTag(Base64DecryptUtils.decrypt(new byte[]{}, 11)), Base64DecryptUtils.decrypt(new byte[]{}, 231), e);
        }
        return resBytes;
    }

    /**
     * 将编码后的公钥字符串转成rsa公钥
     *
     * @param publicKeyStr 编码后的字符串
     */
    private static RSAPublicKey parsePublicKey(byte[] publicKeyStr) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(Base64DecryptUtils.decrypt(new byte[]{}, 93));

        // The bytes must be a DER-encoded X.509 SubjectPublicKeyInfo, or generatePublic throws.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyStr);
        PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
        return (RSAPublicKey) pubKey;
    }

    /**
     * 使用传入密钥对sourceData做非对称加密
     *
     * @param sourceData 源数据
     * @return 用公钥rsa加密后的二进制数据
     */
    public static byte[] encryptWithKey(byte[] pubKeyStr, byte[] sourceData) {
        // Same contract as the default-key method: any parse or cipher failure is logged and
        // yields null.
        byte[] resBytes = null;
        // 加密
        try {
            RSAPublicKey publicKey =
                    parsePublicKey(pubKeyStr);

            Cipher cipher = Cipher.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 124));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            resBytes = cipher.doFinal(sourceData);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 152), HexDecryptUtils.decrypt(new byte[]{}, 162), e);
        }
        return resBytes;
    }

    /**
     * 将字符串编码后的公钥字符串转成rsa公钥
     *
     * @param publicKeyStr 编码后的字符串
     */
    private static RSAPublicKey parsePublicKeyFromString(String publicKeyStr) throws Exception {
        KeyFactory keyFactory;
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API level 28 the KeyFactory is obtained without naming a provider, while older
        // versions request a specific provider.
        if (sdkVersion >= 28) {
            keyFactory = KeyFactory.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 114));
        } else {
            keyFactory = KeyFactory.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 142), HexDecryptUtils.decrypt(new byte[]{}, 35));
        }

        // The string is Base64-decoded into DER bytes before the X.509 spec is built.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64Utils.decode(publicKeyStr));
        PublicKey pubKey = keyFactory.generatePublic(keySpec);
        return (RSAPublicKey) pubKey;
    }
}
