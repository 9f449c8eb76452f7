/*
 * One shared in-memory holder of the stats settings. It keeps int values, which flush writes as
 * JSON under stats_values and refresh merges back, a per-event-type map of text parameters saved
 * under stats_settings, common parameters and a session string.
 */
package app.cache.local.stats.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.cache.common.util.store.PrefsStore;

// The stats settings: values (the report level among them), the session, common and per-event parameters.
public class TrackerConfig {

    private static final TrackerConfig INSTANCE = new TrackerConfig();

    public final HashMap<String, Integer> values = new HashMap<>();
    public final HashMap<String, HashMap<String, String>> settings = new HashMap<>();
    public HashMap<String, Object> params = new HashMap<>();
    public String session;

    public static TrackerConfig getInstance() {
        return INSTANCE;
    }

    public void setValue(String key, int value) {
        values.put(key, value);
    }

    // 0 stops all reports; reports go out while the level is unset.
    public int getLevel() {
        Integer level = values.get("level");
        // With no "level" key the answer is 1; after setValue("level", 0) it is 0.
        return level == null ? 1 : level;
    }

    public void flush() {
        PrefsStore.putString("stats_values", new JSONObject(values).toString());
    }

    public void refresh() {
        try {
            // Merges the stored values over the ones in memory, so keys that exist only in memory
            // stay.
            JSONObject obj = new JSONObject(PrefsStore.getString("stats_values", "{}"));
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getInt accepts numeric text but throws on other text; the catch then ends the
                // loop, keeping the keys read so far.
                values.put(key, obj.getInt(key));
            }
        } catch (Exception ignored) {
        }
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Object getSession(String key, int def) {
        // The key is ignored; with no session set, def comes back boxed as an Integer.
        return session == null ? def : session;
    }

    public void addParams(Map<String, Object> map) {
        params.putAll(map);
    }

    public void updateSettings(String key, HashMap<String, String> config) {
        settings.put(key, config);
    }

    // The parameters set for this event type.
    public Map<String, Object> getEvents(String type, int def) {
        // The map is a fresh copy, so the caller may change it; an unknown type gives an empty
        // map, and def is not used.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> config = settings.get(type);
        if (config != null) {
            map.putAll(config);
        }
        return map;
    }

    public void flushEvents() {
        // refresh reads only stats_values, not this key.
        PrefsStore.putString("stats_settings", new JSONObject(settings).toString());
    }
}
