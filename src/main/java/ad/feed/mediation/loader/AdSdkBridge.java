/*
 * Forwards slot show, load and config calls to the AdManager singleton. Release and pause act on
 * the slot itself, and release also clears the slot from AdRegistry.
 */
package ad.feed.mediation.loader;

import app.core.ad.slot.AdRegistry;
import app.core.ad.slot.AdResult;
import app.core.ad.slot.AdSlot;

public class AdSdkBridge {
    /**
     * This calls AdManager.showAd, so the slot is displayed here; loading goes through loadAd.
     */
    public void initAd(AdSlot adSlot) {
        AdManager.getInstance().showAd(adSlot);
    }


    public void setAdConfig(AdSlot adSlot, AdResult adResult) {
        AdManager.getInstance().setAdConfig(adSlot, adResult);
    }

    public void release(AdSlot adSlot) {
        // A null slot is ignored. Otherwise the slot closes its ad before its id is cleaned up in
        // AdRegistry.
        if (adSlot != null) {
            adSlot.closeAd();
            AdRegistry.getInstance().cleanup(adSlot.getSlotId());
        }
    }

    /**
     * Returns true for any arguments, including none.
     */
    public boolean isSupported(String... args) {
        return true;
    }

    public void loadAd(AdSlot adSlot) {
        AdManager.getInstance().loadAd(adSlot);
    }

    public void pause(AdSlot adSlot) {
        adSlot.pause();
    }
}
