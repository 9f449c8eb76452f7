/*
 * Sends the game's app id and this app's package name to the server's fault path and turns the
 * JSON answer into a FaultInfo.
 */
package com.xiaomi.gamecenter.sdk.protocol.login;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.protocol.SdkHttp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// Asks the server whether a fault notice stands for this game.
public class MessageRequest_GetFaultNotice {
    private final Context context;
    private final MiAppEntry entry;

    public MessageRequest_GetFaultNotice(Context context, MiAppEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    /**
     * Blocks for the post; new JSONObject throws if the body is not a JSON object, and missing
     * fields fall back to FaultInfo's defaults, such as status -1.
     */
    public FaultInfo execute() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("appId", entry.getAppInfo().getAppId());
        params.put("packageName", context.getPackageName());
        return new FaultInfo(new JSONObject(SdkHttp.post("/sdk/fault", params)));
    }
}
