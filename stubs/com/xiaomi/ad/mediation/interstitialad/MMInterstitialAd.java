package com.xiaomi.ad.mediation.interstitialad;

// Stand-in for the vendor mediation SDK: a loaded interstitial ad.
public class MMInterstitialAd {
    public boolean destroyed;

    public void onDestroy() {
        destroyed = true;
    }
}
