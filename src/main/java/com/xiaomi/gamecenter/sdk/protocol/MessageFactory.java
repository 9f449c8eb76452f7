/*
 * Wraps SdkHttp.post so callers get text or null rather than an exception.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.log.Logger;

import java.util.HashMap;
import java.util.Map;

// Builds and sends the SDK's small queries; answers the server's JSON, or null when it fails.
public class MessageFactory {

    /**
     * Posts the game's ids, the extra and its version to the reward path. Any failure, including a
     * non-200 reply, is logged and yields null, so callers must check for null before parsing.
     */
    public static String queryReward(Application app, String appId, String extra, int versionCode, String versionName) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("packageName", app.getPackageName());
        params.put("extra", extra);
        params.put("versionCode", String.valueOf(versionCode));
        params.put("versionName", versionName);
        try {
            return SdkHttp.post("/sdk/reward", params);
        } catch (Exception e) {
            Logger.e(Logger.DEF_TAG, "reward query failed: " + e);
            return null;
        }
    }
}
