/*
 * Plain value object carrying seven report fields, set through the constructor and read through
 * same-named accessors; the fields are public, so they can also be changed directly.
 * AppHolderBuilder supplies defaults and builds it, and UnusedPlaceholder reads every accessor to
 * fill a report map.
 */
package app.report.event.data;

import com.bytedance.a.a.a_2;
import com.bytedance.a.a.b;
import com.bytedance.a.a.c_2;

public class AppHolder {
    public long closeAd;
    public String enabled;
    public String adInfo;
    public b cacheManager;
    public c_2 cache;
    public a_2 failureCount;
    public long imageReady;

    /**
     * Stores each argument as given, with no checks, so nulls pass through.
     */
    public AppHolder(long closeAd, String enabled, String adInfo, b cacheManager, c_2 cache, a_2 failureCount, long imageReady) {
        this.closeAd = closeAd;
        this.enabled = enabled;
        this.adInfo = adInfo;
        this.cacheManager = cacheManager;
        this.cache = cache;
        this.failureCount = failureCount;
        this.imageReady = imageReady;
    }

    public long imageReady() {
        return imageReady;
    }

    public a_2 failureCount() {
        return failureCount;
    }

    public String enabled() {
        return enabled;
    }

    public b cacheManager() {
        return cacheManager;
    }

    public String adInfo() {
        return adInfo;
    }

    public long closeAd() {
        return closeAd;
    }

    public c_2 cache() {
        return cache;
    }
}
