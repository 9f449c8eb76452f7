/*
 * Abstract contract a plug-in fills in: load, show and close act on an ad directly, while
 * prefetch, showPrefetched and closePrefetched handle a prefetched one.
 */
package app.ad.banner.banner;

import app.ad.banner.sdk.AdInfo;

// The interstitial agent of an ad-source plug-in.
public abstract class InterstitialAgent extends BaseAgent {
    public abstract void load(AdInfo adInfo);

    public abstract void prefetch(AdInfo adInfo);

    public abstract void close(AdInfo adInfo);

    public abstract void closePrefetched(AdInfo adInfo);

    public abstract void show(AdInfo adInfo);

    public abstract void showPrefetched(AdInfo adInfo);
}
