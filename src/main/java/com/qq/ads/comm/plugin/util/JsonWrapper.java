/*
 * Wraps a JSONObject so callers can build JSON without handling JSONException. Every constructor
 * leaves json non-null by falling back to an empty object. Each put overload skips an empty key,
 * swallows the exception and returns this so calls can be chained.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.HexDecryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    /**
     * getJson returns this same object, not a copy, so edits made through it show in toString.
     */
    public JSONObject json;

    public JsonWrapper() {
        json = new JSONObject();
    }

    public JsonWrapper(JSONObject json) {
        if (json == null) {
            this.json = new JSONObject();
        } else {
            this.json = json;
        }
    }

    /**
     * Null, blank text, or text whose lowercase form equals a fixed marker string gives an empty
     * object, as does text that fails to parse.
     */
    public JsonWrapper(String jsonStr) {
        try {
            if (jsonStr == null || jsonStr.trim().isEmpty() || jsonStr.toLowerCase().equals(HexDecryptUtils.decrypt(new byte[]{}, 212))) {
                json = new JSONObject();
            } else {
                json = new JSONObject(jsonStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            json = new JSONObject();
        }
    }

    /**
     * An empty String value is skipped here, while the Object overload skips only null, so an
     * empty string passed with static type Object is stored.
     */
    public JsonWrapper put(String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                json.put(key,value);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return this;
    }

    public JsonWrapper put(String key,Object value) {
        try {
            if (!TextUtils.isEmpty(key) && value != null) {
                json.put(key,value);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return this;
    }

    public JsonWrapper put(String key,int value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key,value);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return this;
    }

    public JsonWrapper put(String key,long value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key,value);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return this;
    }

    /**
     * Numeric overloads need only a non-empty key; org.json rejects NaN and infinite doubles with
     * JSONException, which is caught here and leaves the key unset.
     */
    public JsonWrapper put(String key,double value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key,value);
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
