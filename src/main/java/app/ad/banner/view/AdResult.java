package app.ad.banner.view;

import app.ad.banner.AdSlot;

// A banner ad that its source loaded for a slot, as its view shows it.
public interface AdResult {
    AdSlot getAdInfo();

    void closeAd();
}
