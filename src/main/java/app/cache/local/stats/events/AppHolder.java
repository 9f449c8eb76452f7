/*
 * Holds, in memory, the last event map of each type and a foreground-time total that is also kept
 * in the preferences store.
 */
package app.cache.local.stats.events;

import java.util.HashMap;
import java.util.Map;

import app.cache.common.util.store.PrefsStore;

// The stats history: the last event of each type and the foreground time so far.
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public final HashMap<String, Map<String, Object>> last = new HashMap<>();
    public long duration;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void load() {
        duration = PrefsStore.getLong("stats_duration", 0L);
    }

    public void put(String type, Map<String, Object> data) {
        last.put(type, data);
    }

    public HashMap<String, Object> buildEvent(int adType, String sceneId, String reason) {
        // A new map is built on each call; put must be called to keep it in last.
        HashMap<String, Object> event = new HashMap<>();
        event.put("ad_type", adType);
        event.put("scene_id", sceneId);
        event.put("reason", reason);
        return event;
    }

    public void addDuration(int millis) {
        // Call load first: otherwise duration starts at 0, and adding 500 stores 500 over any
        // saved total.
        duration += millis;
        PrefsStore.putLong("stats_duration", duration);
    }
}
