// Stand-in for the vendor ad SDK's JSON pre-processing: the JSON comes back as given.
package com.qq.e.comm.plugin.json;

import org.json.JSONObject;

public class JsonProcessor {
    private static final JsonProcessor INSTANCE = new JsonProcessor();

    public static JsonProcessor getInstance() {
        return INSTANCE;
    }

    public JSONObject process(JSONObject json) {
        return json;
    }
}
