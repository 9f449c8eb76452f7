/*
 * The form is built once in the constructor, and send can post it again unchanged.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.log.Logger;

import java.util.HashMap;
import java.util.Map;

// Sends a player's name and id number for real-name verification; answers the JSON, "" on failure.
public class MessageRequestNewVerifyId {
    private final Map<String, String> params = new HashMap<>();

    public MessageRequestNewVerifyId(Context context, String account, String appId, long uid, String name, String idNumber) {
        params.put("packageName", context.getPackageName());
        params.put("account", account);
        params.put("appId", appId);
        // The uid travels as decimal text.
        params.put("uid", String.valueOf(uid));
        params.put("name", name);
        params.put("idNumber", idNumber);
    }

    /**
     * Blocks on the network and returns the empty string on any failure, so an empty result means
     * either a failure or an empty reply body.
     */
    public String send() {
        try {
            return SdkHttp.post("/sdk/verifyid", params);
        } catch (Exception e) {
            Logger.e(Logger.DEF_TAG, "verify request failed: " + e);
            return "";
        }
    }
}
