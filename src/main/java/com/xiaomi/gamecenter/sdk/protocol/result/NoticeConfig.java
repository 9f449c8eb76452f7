/*
 * Reads one notice's id and type from a JSON object and keeps them unchanged.
 */
package com.xiaomi.gamecenter.sdk.protocol.result;

import org.json.JSONObject;

// One in-game notice from the server: its id and kind.
public class NoticeConfig {
    private final String id;
    private final int type;

    /**
     * A missing id becomes the empty string and a missing type becomes -1, so -1 marks a notice
     * with no type.
     */
    public NoticeConfig(JSONObject json) {
        id = json.optString("id");
        type = json.optInt("type", -1);
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "NoticeConfig{id=" + id + ", type=" + type + "}";
    }
}
