package com.xiaomi.gamecenter.sdk.protocol.result;

import com.xiaomi.gamecenter.sdk.protocol.login.FaultInfo;

import org.json.JSONObject;

// The server's answer to the init request: a status code and an optional crash notice.
public class SdkInitResult {
    private final int code;
    private final CrashNotice crashNotice;

    public SdkInitResult(JSONObject json) {
        code = json.optInt("code");
        JSONObject notice = json.optJSONObject("crashNotice");
        crashNotice = notice == null ? null : new CrashNotice(notice);
    }

    public int getCode() {
        return code;
    }

    public CrashNotice getCrashNotice() {
        return crashNotice;
    }

    /** A notice that the game is broken on the server's side; status 1 stops play. */
    public static class CrashNotice extends FaultInfo {

        public CrashNotice(JSONObject json) {
            super(json);
        }
    }
}
