// Stand-in for the string obfuscator's runtime: it knows no key and decodes nothing,
// it hands back the given bytes as text (so every hidden string is the empty string).
package com.android.lib.string.decrypt;

public final class Base64DecryptUtils {

    public static String decrypt(byte[] data, int index) {
        return new String(data);
    }
}
