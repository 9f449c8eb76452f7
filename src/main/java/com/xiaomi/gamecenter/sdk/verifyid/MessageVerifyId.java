/*
 * Reads the verification reply from JSON once into final fields, using defaults for absent keys:
 * errCode -1, verified false, and an empty token.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import org.json.JSONObject;

// The server's answer to a real-name verification.
public class MessageVerifyId {
    private final int errorCode;
    private final boolean verified;
    private final String token;

    public MessageVerifyId(JSONObject json) {
        // A reply without errCode reads as -1.
        errorCode = json.optInt("errCode", -1);
        verified = json.optBoolean("verified", false);
        token = json.optString("token");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getToken() {
        return token;
    }
}
