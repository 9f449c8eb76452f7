/*
 * Collects ad-related values into a holder object. Callers chain setters on the nested
 * HttpResponse builder, then call build(), which creates the holder through its private
 * constructor. build() copies each builder field into a holder field that often has a different
 * name. After that the holder offers its values only through getters, since all of its own setters
 * are private.
 */
package app.core.sdk.lib.feature.data;

import app.core.sdk.lib.feature.data.dispatch.Dispatch;
import app.core.sdk.lib.feature.data.model.Payload;

public class UnusedPlaceholder {

    /**
     * Fluent builder: each setter stores one value and returns this so calls can be chained, and
     * nothing is validated, so unset fields stay null or false.
     */
    public static class HttpResponse {
        // has no setter, so build() always passes null on
        private Dispatch enabled;
        private boolean ready;
        private BitmapConverter converter;
        private Payload closeAd;
        private Payload adInfo;
        private Payload cacheManager;
        private AdSlot slot;


        public HttpResponse setSlot(AdSlot slot) {
            this.slot = slot;
            return this;
        }

        public HttpResponse setConverter(BitmapConverter converter) {
            this.converter = converter;
            return this;
        }

        public HttpResponse setReady(boolean ready) {
            this.ready = ready;
            return this;
        }

        /**
         * Despite its name, this stores the argument in closeAd, not enabled, and build() later
         * exposes it through getAdInfo().
         */
        public HttpResponse setEnabled(Payload closeAd) {
            this.closeAd = closeAd;
            return this;
        }

        public HttpResponse setAdInfo(Payload adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public HttpResponse setCacheManager(Payload cacheManager) {
            this.cacheManager = cacheManager;
            return this;
        }



        /**
         * Each call creates a new holder, and the fields are remapped: closeAd goes to adInfo,
         * adInfo to cacheManager, cacheManager to cache, ready to imageReady, converter to
         * pending, and slot to closeAd.
         */
        public UnusedPlaceholder build(){
          UnusedPlaceholder placeholder =  new UnusedPlaceholder();

          placeholder.setEnabled(enabled);
          placeholder.setAdInfo(closeAd);
          placeholder.setCacheManager(adInfo);
          placeholder.setCache(cacheManager);
          placeholder.setImageReady(ready);
          placeholder.setPending(converter);
          placeholder.setCloseAd(slot);

          return placeholder;
        }





    }


    private Dispatch enabled;
    private Payload cache;
    private BitmapConverter pending;
    private Payload cacheManager;
    private boolean imageReady;
    private Payload adInfo;
    private AdSlot closeAd;
    private Payload failureCount;

    /**
     * Private, so build() is the only way to obtain an instance.
     */
    private UnusedPlaceholder() {

    }


    private UnusedPlaceholder setEnabled(Dispatch enabled) {
        this.enabled = enabled;
        return this;
    }

    private UnusedPlaceholder setCache(Payload cache) {
        this.cache = cache;
        return this;
    }

    private UnusedPlaceholder setPending(BitmapConverter pending) {
        this.pending = pending;
        return this;
    }

    private UnusedPlaceholder setCacheManager(Payload cacheManager) {
        this.cacheManager = cacheManager;

        return this;
    }

    /**
     * Returns the stored flag rather than this, so it cannot be chained, and build() ignores the
     * result.
     */
    private boolean setImageReady(boolean imageReady) {
        this.imageReady = imageReady;
        return imageReady;
    }

    private UnusedPlaceholder setAdInfo(Payload adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    private AdSlot setCloseAd(AdSlot closeAd) {
        this.closeAd = closeAd;
        return closeAd;
    }


    public Dispatch getEnabled() {
        return enabled;
    }

    public Payload getCache() {
        return cache;
    }

    public BitmapConverter getPending() {
        return pending;
    }

    public Payload getCacheManager() {
        return cacheManager;
    }

    public boolean isImageReady() {
        return imageReady;
    }

    public Payload getAdInfo() {
        return adInfo;
    }

    // never assigned, always null
    public Payload getFailureCount() {
        return failureCount;
    }

    /**
     * Holds whatever was passed to the builder's setSlot.
     */
    public AdSlot getCloseAd() {
        return closeAd;
    }

}
