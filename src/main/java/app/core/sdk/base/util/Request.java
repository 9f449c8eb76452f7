/*
 * Stores a map of maps under one key as a single JSON object and reads it back, turning each inner
 * object into a string-to-string map through parseMap. loadMap returns null when the key is absent
 * or any part fails to parse, never a partial result.
 */
package app.core.sdk.base.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.base.common.util.PrefsStore;

// Maps of maps kept as JSON in the SDK's store.
public class Request {

    public static HashMap<String, HashMap<String, String>> loadMap(String key) {
        String json = PrefsStore.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            HashMap<String, HashMap<String, String>> maps = new HashMap<>();
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String id = keys.next();
                // Each top-level value must be a JSON object; any other value makes getJSONObject
                // throw, and the whole load returns null.
                maps.put(id, parseMap(obj.getJSONObject(id).toString()));
            }
            return maps;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveMap(String key, HashMap map) {
        PrefsStore.putString(key, new JSONObject(map).toString());
    }

    public static HashMap<String, String> parseMap(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String k = keys.next();
            map.put(k, obj.getString(k));
        }
        return map;
    }
}
