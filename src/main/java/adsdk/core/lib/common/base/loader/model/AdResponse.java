/*
 * Parses the ad server's JSON answer into a code, a message, an ad array and options, and answers
 * the AssetDownloadCallback questions from those fields. A missing code becomes -1, so only an
 * explicit 0 counts as success. hasAd and hasContent both require a non-empty adInfos array.
 */
package adsdk.core.lib.common.base.loader.model;

import org.json.JSONArray;
import org.json.JSONObject;

import adsdk.core.core.core.core.server.http.AssetDownloadCallback;

/**
 * The ad server's answer: a code (0 = fine), a message, the ads and the display options.
 */
public class AdResponse implements AssetDownloadCallback {
    public final int code;
    public final String message;
    public final JSONArray adArray;
    public final JSONObject options;

    public AdResponse(JSONObject json) {
        code = json.optInt("code", -1);
        // optString gives an empty string for a missing message; the array and the options object
        // are null when they are absent or of another JSON type.
        message = json.optString("message");
        adArray = json.optJSONArray("adInfos");
        options = json.optJSONObject("options");
    }

    /** The parsed body, or null when it is not a JSON object. */
    public static AdResponse parse(String body) {
        // Any parse failure, including a null body, returns null instead of throwing, so callers
        // must check the result for null.
        try {
            return new AdResponse(new JSONObject(body));
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONArray getAdArray() {
        return adArray;
    }

    public JSONObject getOptions() {
        return options;
    }

    public boolean hasAd() {
        return adArray != null && adArray.length() > 0;
    }

    @Override
    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public boolean hasContent() {
        return hasAd();
    }
}
