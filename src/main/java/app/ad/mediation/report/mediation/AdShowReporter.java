package app.ad.mediation.report.mediation;

import app.ad.banner.AdSlot;

// Reports that a slot's ad was shown.
public final class AdShowReporter {

    public static void reportShown(AdSlot slot) {
        slot.reportShown();
    }
}
