/*
 * Counts track calls per slot id: the first call for a slot stores 1, and each later call adds 1
 * to the stored count.
 */
package ad.core.model.slot.stats.show;

import java.util.HashMap;

import app.ad.banner.AdSlot;

// How often each slot was shown.
public class AdModel {
    public static final HashMap<Integer, Integer> shows = new HashMap<>();

    public static void track(AdSlot slot) {
        Integer count = shows.get(slot.getSlotId());
        shows.put(slot.getSlotId(), count == null ? 1 : count + 1);
    }
}
