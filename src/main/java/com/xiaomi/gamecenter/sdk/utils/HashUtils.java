package com.xiaomi.gamecenter.sdk.utils;

import java.security.MessageDigest;

// SHA-256 hex of a device identifier (the header's Sha2 id).
public class HashUtils {

    public static String hash(String str) {
        if (str == null) {
            return "";
        }
        try {
            return MD5.toHex(MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }
}
