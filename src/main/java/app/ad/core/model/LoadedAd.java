package app.ad.core.model;

import android.view.View;

import app.ad.core.banner.AdInfo;

// An ad that its source has loaded: its request and the view that shows it.
public class LoadedAd {
    private final AdInfo adInfo;
    public final View view;

    public LoadedAd(AdInfo adInfo, View view) {
        this.adInfo = adInfo;
        this.view = view;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
