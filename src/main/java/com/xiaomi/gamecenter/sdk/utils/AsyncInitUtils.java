package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.json.JSONObject;

// Keeps the server's init config for the game whose init it answered.
public class AsyncInitUtils {
    public static JSONObject config;
    public static String appId;

    public static void init(JSONObject json, MiAppInfo appInfo) {
        config = json;
        appId = appInfo.getAppId();
    }
}
