/*
 * Builds and caches a string that identifies the app's signing certificates. Each signature's
 * bytes are hashed with a MessageDigest, hex-encoded in upper case by toHexString, and joined with
 * a separator. The result sits in a static volatile field, so once it is non-empty it is reused.
 * Concurrent first calls may each compute it.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHelper {

    public static volatile String cachedSignature;

    public static String getAppSignature(Context context) {
        // An empty result, for example when every digest fails, is recomputed on the next call.
        if (TextUtils.isEmpty(cachedSignature)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                int count = packageInfo.signatures.length;

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    Signature sig = packageInfo.signatures[i];
                    MessageDigest digest;
                    try {
                        // If the algorithm is missing, this signature and its separator are both
                        // skipped and the failure is logged.
                        digest = MessageDigest.getInstance(HexDecryptUtils.decrypt(new byte[]{}, 22));
                        stringBuilder.append(toHexString(digest.digest(sig.toByteArray())));
                        if (i != count - 1) {
                            stringBuilder.append(HexDecryptUtils.decrypt(new byte[]{}, 114));
                        }
                    } catch (NoSuchAlgorithmException e) {
                        LogUtils.log(Base64DecryptUtils.decrypt(new byte[]{}, 39) + e.getMessage());
                    }
                }
                cachedSignature = stringBuilder.toString();
            } catch (Exception e) {
                LogUtils.log(Base64DecryptUtils.decrypt(new byte[]{}, 210) + e.getMessage());
                return null;
            }
        }

        return cachedSignature;
    }

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
    };

    /**
     * The byte is promoted to int with sign extension, so both nibbles are masked with 0x0F. For
     * 0xAF (-81), the masked high nibble is 10, giving 'A', and the low nibble is 15, giving 'F',
     * so the result is "AF". The output is twice the input length, and null data throws.
     */
    public static String toHexString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            out[i * 2] = (char) HEX_DIGITS[(b >>> 4) & 0x0F];
            out[i * 2 + 1] = (char) HEX_DIGITS[b & 0x0F];
        }
        return new String(out);
    }
}
