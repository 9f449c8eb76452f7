package app.cache.common.util.store;

import java.util.Date;
import java.util.UUID;

// The stats clock and the install's slot id.
public class AdSlot {

    private static final AdSlot INSTANCE = new AdSlot();

    public boolean ready;
    private String slotId;

    public static AdSlot getInstance() {
        return INSTANCE;
    }

    public Date now() {
        return new Date();
    }

    // Reads the slot id, making one on first use.
    public void init() {
        slotId = PrefsStore.getString("stats_slot_id", "");
        if (slotId.isEmpty()) {
            slotId = UUID.randomUUID().toString();
            PrefsStore.putString("stats_slot_id", slotId);
        }
        ready = true;
    }

    public Object getSlotId() {
        return slotId;
    }
}
