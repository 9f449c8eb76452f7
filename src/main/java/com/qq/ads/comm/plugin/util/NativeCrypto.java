/*
 * Holds three strings built once at class load from SDK config and constants. It forwards string
 * and byte operations to a native dispatcher: each method passes its own numeric index and casts
 * the returned Object to the expected type.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import yaq.gdtadv;

public class NativeCrypto {
    public static final String templateString;
    public static final String remoteValue;
    public static final String resolvedValue;

    static {
        Object[] args = new Object[0];
        // No arguments are supplied, so format only resolves escapes such as %% in the template.
        templateString = String.format(HexDecryptUtils.decrypt(new byte[0], 248), args);
        remoteValue = SdkContext.getInstance().getConfig().getString(HexDecryptUtils.decrypt(new byte[0], 227));
        resolvedValue = TextUtils.isEmpty(remoteValue) ? Base64DecryptUtils.decrypt(new byte[0], 153) : remoteValue;
    }

    // The method bodies are dispatched to native code by index.
    public static String getNativeInfo() {
        return ((String) gdtadv.getobjresult(260, 1));
    }

    public static String getNativeInfoFor(String text) {
        return ((String) gdtadv.getobjresult(261, 1, text));
    }

    /**
     * The declared checked exceptions are passed through to callers unchanged, and the
     * dispatcher's result is cast straight to byte[].
     */
    public static byte[] encryptBytes(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return ((byte[]) gdtadv.getobjresult(262, 1, new Object[]{data}));
    }

    public static String decryptString(String text) {
        return ((String) gdtadv.getobjresult(263, 1, text));
    }

    public static byte[] decryptBytes(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return ((byte[]) gdtadv.getobjresult(264, 1, new Object[]{data}));
    }
}
