package app.ad.banner;

// One ad slot: which slot, source and placement it is, and what happened to its ad so far.
public class AdSlot {

    public int slotId;
    public String adSourceId;
    public String placementId;
    public boolean loaded;
    public boolean shown;
    public int loads;
    public int shows;
    public int clicks;
    public int closes;
    public String lastError;

    public AdSlot(int slotId, String adSourceId, String placementId) {
        this.slotId = slotId;
        this.adSourceId = adSourceId;
        this.placementId = placementId;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void resetState() {
        loaded = false;
        shown = false;
    }

    public void reportFailure(String stage, String reason, String code, String message) {
        loaded = false;
        lastError = stage + reason + code + message;
    }

    public void reportLoadError(String stage, String reason, String code, String message) {
        reportFailure(stage, reason, code, message);
    }

    public void recordLoad() {
        loads++;
    }

    public void notifyLoaded() {
        loaded = true;
    }

    public void recordClick() {
        clicks++;
    }

    public void recordShow() {
        shown = true;
        shows++;
    }

    public void onClosed() {
        closes++;
    }
}
