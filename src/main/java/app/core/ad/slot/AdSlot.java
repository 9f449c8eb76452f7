package app.core.ad.slot;

// One interstitial slot of the mediation bridge: its slot id, the marker of its loaded ad and its state.
public class AdSlot {
    public final int slotId;
    public final int markerId;
    public boolean loaded;
    public boolean paused;
    public boolean closed;

    public AdSlot(int slotId, int markerId) {
        this.slotId = slotId;
        this.markerId = markerId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getMarkerId() {
        return markerId;
    }

    public void pause() {
        paused = true;
    }

    public void closeAd() {
        closed = true;
    }
}
