/*
 * Fluent builder that starts every AppHolder field at a default (zero, empty strings, NO_VALUE,
 * CLICK) and lets chained setters override them before failureCount() constructs the holder.
 * Several setter names differ from the field they set, so each is noted below.
 */
package app.report.event.data;

import com.bytedance.a.a.a_2;
import com.bytedance.a.a.b;
import com.bytedance.a.a.c_2;

public class AppHolderBuilder {
    public long closeAd = 0;
    public String enabled = "";
    public String adInfo = "";
    public b cacheManager = b.NO_VALUE;
    public c_2 cache = c_2.NO_VALUE;
    public a_2 failureCount = a_2.CLICK;
    public long imageReady = 0;


    public AppHolderBuilder imageReady(long imageReady) {
        this.imageReady = imageReady;
        return this;
    }

    /**
     * Builds the holder from the current values; the builder keeps its state and can build again.
     */
    public AppHolder failureCount() {
        return new AppHolder(closeAd, enabled, adInfo, cacheManager, cache, failureCount, imageReady);
    }

    /**
     * Sets the failureCount field.
     */
    public AppHolderBuilder enabled(a_2 failureCount) {
        this.failureCount = failureCount;
        return this;
    }

    public AppHolderBuilder setAdInfo(String adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    /**
     * Sets the cache field, not cacheManager.
     */
    public AppHolderBuilder cacheManager(c_2 cache) {
        this.cache = cache;
        return this;
    }

    /**
     * Sets the cacheManager field.
     */
    public AppHolderBuilder adInfo(b cacheManager) {
        this.cacheManager = cacheManager;
        return this;
    }

    public AppHolderBuilder closeAd(long closeAd) {
        this.closeAd = closeAd;
        return this;
    }

    /**
     * Sets the enabled string.
     */
    public AppHolderBuilder cache(String enabled) {
        this.enabled = enabled;
        return this;
    }



}
