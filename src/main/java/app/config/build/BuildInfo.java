package app.config.build;

import org.json.JSONObject;

// Typed reads of a JSON config with defaults.
public class BuildInfo {

    public static String isUserBuild(JSONObject json, String key, String def) {
        return json.optString(key, def);
    }

    public static int isDevBuild(JSONObject json, String key, int def) {
        return json.optInt(key, def);
    }
}
