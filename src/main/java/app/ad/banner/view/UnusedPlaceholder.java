/*
 * Adds setters and getters to BaseNativeView for fields it inherits, and overrides four of its
 * String and View hooks so that each returns a field stored by one of these setters.
 */
package app.ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import app.ad.banner.AdSlot;

public class UnusedPlaceholder extends BaseNativeView {

    public UnusedPlaceholder(Context context, AdSlot adSlot) {
        super(context,adSlot);
    }

    /**
     * Returns the value last passed to setEnabled.
     */
    @Override
    public String imageReady() {
        return enabled;
    }

    public void setCloseAd(String closeAd) {
        this.closeAd = closeAd;
    }

    /**
     * Returns the value last passed to setImageReady.
     */
    @Override
    public String failureCount() {
        return imageReady;
    }

    public void setAdKey(Object adType) {
        this.getAdKey = adType;
    }

    public Object getAdKeyValue()
    {
        return getAdKey;
    }

    public Layer getRootView() {
        return rootView;
    }

    public void setCacheManager(Bitmap adId) {
        this.cacheManager = adId;
    }

    public void setFailureCount(String failureCount) {
        this.failureCount = failureCount;
    }

    /**
     * Returns the value last passed to setCloseAd.
     */
    @Override
    public String rootView() {
        return closeAd;
    }

    /**
     * Appends every element of the given list after whatever adInfo already holds.
     */
    public void addAdInfo(List<String> key) {
        this.adInfo.addAll(key);
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the view last passed to setTouchArea.
     */
    @Override
    public View frameBitmap() {
        return touchArea;
    }

    public AdSlot getSkipView() {
        return skipView;
    }

    public void setBusy(BaseNativeView.Snapshot adDesc) {
        this.busy = adDesc;
    }

    public void setTouchArea(View touchArea) {
        this.touchArea = touchArea;
    }

    public void setAdIconView(String adIconView) {
        this.adIconView = adIconView;
    }

    public void setImageReady(String imageReady) {
        this.imageReady = imageReady;
    }

    public void setFrameBitmap(BaseNativeView.Marker frame) {
        this.frameBitmap = frame;
    }

}
