/*
 * Keeps one AdResult per slot id, set by setAdConfig; loadAd files the slot in the shared
 * registry, marks it loaded and reports "loaded", and showAd reports "shown" only for a loaded
 * slot that is not closed, else "failed".
 */
package ad.feed.mediation.loader;

import java.util.HashMap;

import app.core.ad.slot.AdRegistry;
import app.core.ad.slot.AdResult;
import app.core.ad.slot.AdSlot;

// The bridge's interstitial flow: a load puts the slot in the registry, a show answers the slot's result.
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final HashMap<Integer, AdResult> results = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setAdConfig(AdSlot slot, AdResult result) {
        results.put(slot.getSlotId(), result);
    }

    public void loadAd(AdSlot slot) {
        AdRegistry.getInstance().slots.put(slot.getSlotId(), slot);
        slot.loaded = true;
        notify(slot, "loaded");
    }

    public void showAd(AdSlot slot) {
        notify(slot, slot.loaded && !slot.closed ? "shown" : "failed");
    }

    private void notify(AdSlot slot, String event) {
        AdResult result = results.get(slot.getSlotId());
        // A slot with no AdResult gets no notification, so setAdConfig must come before loadAd for
        // the "loaded" event to be heard.
        if (result != null) {
            result.onResult(slot, event);
        }
    }
}
