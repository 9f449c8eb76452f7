/*
 * Stores, per slot id, the System.currentTimeMillis value of the latest markShown call, replacing
 * any earlier time.
 */
package ad.core.api.report.show;

import java.util.HashMap;

import app.ad.banner.AdSlot;

// When each slot was last shown.
public class ShowTracker {
    public static final HashMap<Integer, Long> shown = new HashMap<>();

    public static void markShown(AdSlot slot) {
        shown.put(slot.getSlotId(), System.currentTimeMillis());
    }
}
