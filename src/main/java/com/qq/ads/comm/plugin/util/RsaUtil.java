/*
 * Encrypts a string with a public key held in the class and returns Base64 text. rsaEncryptBlocks
 * decodes the Base64 X.509 key and builds a cipher from it. It then encrypts the input in chunks
 * of at most 245 bytes, one doFinal per chunk, and concatenates the resulting blocks.
 */
package com.qq.ads.comm.plugin.util;

import android.util.Base64;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtil {
    /**
     * 单次 doFinal 调用加密的最大明文字节数
     */
    private static final int MAX_ENCRYPT_BLOCK = 245;

    public static String encryptToBase64(String content) {
        // getBytes uses the platform default charset, so the bytes produced for non-ASCII text
        // depend on the device.
        byte[] bytes = content.getBytes();
        byte[] publicEncrypt = new byte[]{};
        try {
            publicEncrypt = rsaEncryptBlocks(bytes, HexDecryptUtils.decrypt(new byte[0], 167));
        } catch (Exception e) {
            LogUtils.log(HexDecryptUtils.decrypt(new byte[0], 109) + e.getMessage(), new Object[0]);
        }
        // If any step fails, the empty array is encoded, so callers receive an empty string rather
        // than an exception.
        return Base64.encodeToString(publicEncrypt, Base64.NO_WRAP);
    }

    // 公钥加密
    public static byte[] rsaEncryptBlocks(byte[] content, String publicKeyStr) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, IOException {
        // publicKeyStr must be Base64 of an X.509-encoded key; malformed input throws from decode
        // or generatePublic.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(HexDecryptUtils.decrypt(new byte[0], 113));
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(Base64DecryptUtils.decrypt(new byte[0], 91));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLength = content.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLength - offSet > 0) {
            if (inputLength - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(content, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(content, offSet, inputLength - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the chunk count, which equals the number of bytes
            // consumed so far.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }
}
