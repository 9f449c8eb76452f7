package app.core.ad.slot;

// What the host is told about a slot: "loaded", "shown" or "failed".
public interface AdResult {
    void onResult(AdSlot slot, String event);
}
