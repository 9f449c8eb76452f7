// Stand-in for the vendor ad SDK's settings reader and request signer: it reads the settings JSON
// that SdkContext.init was given; a placement's own value sits in an object under the placement id.
package com.qq.e.comm.plugin.core.config;

import org.json.JSONObject;

public class RequestSigner {
    public JSONObject json = new JSONObject();

    private JSONObject scope(String key, String posId) {
        JSONObject placement = posId == null ? null : json.optJSONObject(posId);
        return placement != null && placement.has(key) ? placement : json;
    }

    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public int getInt(String key, String posId, int defaultValue) {
        return scope(key, posId).optInt(key, defaultValue);
    }

    public int getInteger(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getPlacementInteger(String key, String posId, int defaultValue) {
        return getInt(key, posId, defaultValue);
    }

    public int getPosInt(String posId, String key, int defaultValue) {
        return getInt(key, posId, defaultValue);
    }

    public String getString(String key) {
        return json.optString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public String getString(String key, String posId, String defaultValue) {
        return scope(key, posId).optString(key, defaultValue);
    }

    public String getConfigValue(String key) {
        return getString(key);
    }

    /** Appends the signature part to the URL. */
    public String sign(String url, String signature) {
        return url + signature;
    }

    /** Reads the verification flag that the request parameters carry under key. */
    public int verify(String key, JSONObject params, int defaultValue) {
        return params == null ? defaultValue : params.optInt(key, defaultValue);
    }
}
