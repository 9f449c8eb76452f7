package app.core.ad.slot;

import android.util.SparseArray;

// The bridge's slots in use, by slot id.
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    public final SparseArray<AdSlot> slots = new SparseArray<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public void cleanup(int slotId) {
        slots.remove(slotId);
    }
}
