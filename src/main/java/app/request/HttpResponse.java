/*
 * Holds one response's values in public mutable fields, each paired with a getter and setter that
 * read or write the field directly, with no checks or defaults beyond null for strings and zero
 * for ints.
 */
package app.request;

public class HttpResponse {
    /**
     * Because the fields are public, callers can change them without the setters, and any value,
     * null or negative included, is stored as given.
     */
    public String adInfo;
    public int failureCount;
    public int imageReady;
    public String closeAd;
    public String enabled;
    public int cache;
    public int cacheManager;

    public String getAdInfo() {
        return adInfo;
    }

    public void setCacheManager(int cacheManager) {
        this.cacheManager = cacheManager;
    }

    public int getCacheManager() {
        return cacheManager;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    public String getCloseAd() {
        return closeAd;
    }

    public int getImageReady() {
        return imageReady;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public void setCloseAd(String closeAd) {
        this.closeAd = closeAd;
    }

    public void setImageReady(int imageReady) {
        this.imageReady = imageReady;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public int getCache() {
        return cache;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }
}
