/*
 * Plain holder of integer counters that createAction copies into an analytics action.
 */
package app.ads.bridge.sdk.core.analytics;

public class AdEvent2 {
    public int imageReady;
    public int pending;
    public int enabled;
    public int closeAd;
    public int cacheManager;
    public int failureCount;
    public int adInfo;
    public int cache;
}
