/*
 * Gathers the app id from the entry and the device and SDK fields from SdkInfo into a form posted
 * to the init path.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.SdkInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// The SDK's init request: tells the server which game on which device starts.
public class ReqSdkInit {
    private final Context context;
    private final MiAppEntry entry;

    public ReqSdkInit(Context context, MiAppEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    /**
     * Blocks on the network and throws on an HTTP or I/O failure. The reply must also be a JSON
     * object, or the JSONObject constructor throws, so callers handle both failures through one
     * exception path.
     */
    public JSONObject request() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("appId", entry.getAppInfo().getAppId());
        params.put("packageName", context.getPackageName());
        params.put("versionCode", String.valueOf(SdkInfo.versionCode));
        params.put("channel", SdkInfo.getChannel(context));
        params.put("ua", SdkInfo.deviceInfo);
        params.put("uuid", SdkInfo.uuid);
        return new JSONObject(SdkHttp.post("/sdk/init", params));
    }
}
