package com.xiaomi.gamecenter.sdk.log;

import com.xiaomi.gamecenter.sdk.utils.MD5;

import java.security.MessageDigest;

// SHA-1 hex of a device identifier (the header's Sha1 id and the sign's parts).
public class SocketTouch {

    public static String encode(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            return MD5.toHex(MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }
}
