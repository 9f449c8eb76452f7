package app.ad.mediation.report.mediation;

import app.ad.banner.AdSlot;
import app.ad.common.mediation.util.Logger2;

// Reports that a slot's ad was shown.
public final class AdShowReporter {

    public static void reportShown(AdSlot slot) {
        Logger2.i2("AdShowReporter", "shown slot " + slot.getSlotId() + " placement " + slot.getPlacementId());
    }
}
