/*
 * Answers membership questions on three name collections that the caller fills in, and records the
 * params passed to handle until init clears them.
 */
package app.cache.local.stats.events;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Which stats events are sent at once, which may follow a blocking event, and which go to a slot handler.
public class AssetDownloadCallback {

    private static final AssetDownloadCallback INSTANCE = new AssetDownloadCallback();

    public final Set<String> realtime = new HashSet<>();
    /**
     * isBlocked answers true exactly for the names in this set.
     */
    public final Set<String> allowed = new HashSet<>();
    public final List<String> slots = new ArrayList<>();
    public final List<Map<String, Object>> handled = new ArrayList<>();

    public static AssetDownloadCallback getInstance() {
        return INSTANCE;
    }

    public void init() {
        handled.clear();
    }

    public boolean isAvailable(String event) {
        return realtime.contains(event);
    }

    public boolean isBlocked(String event) {
        return allowed.contains(event);
    }

    public int findSlot(String event) {
        // Gives the event's position in slots, or -1 when the event is not listed.
        return slots.indexOf(event);
    }

    public void handle(int index, String event, Map<String, Object> params) {
        // Only the params are kept, in call order.
        handled.add(params);
    }
}
