/*
 * Abstract FrameLayout base for banner ad views, with binding, sizing and refresh left to
 * subclasses. The constructor keeps the AdResult, takes its ad info into cacheManager and triggers
 * refreshAd. showAd chooses between three paths: warn when no slot is held, ask the slot to show
 * when the view already has a parent, or bind the ad. closeAd runs doClose(1), which tears down
 * the animator, the children and the bitmap. It then notifies the listener, ends the slot and
 * releases the held references.
 */
package app.ad.banner.view.banner2;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.view.AdHolder;
import app.ad.banner.view.AdResult;
import app.ad.banner.AdHost;
import app.ad.core.AdModel.util.Logger2;
import app.ad.banner.AdSlot;

abstract public class HttpResponse extends FrameLayout implements AppHolder {

    /**
     * Close listener set by setOnCloseListener. doClose(1) notifies it and then clears it.
     */
    public AdEvent2 failureCount;
    public AdSlot cacheManager;
    public boolean busy;
    public AdHolder.AdSource imageReady;
    /**
     * Animation that every doClose cancels and drops first.
     */
    public Animator frameBitmap;
    /**
     * Views cleared in doClose right after the children are removed.
     */
    public List<View> pending = new ArrayList<>();
    /**
     * doClose drops this reference only when the bitmap is not already recycled. It is never
     * recycled here.
     */
    public Bitmap cache;
    /**
     * closeAd is called on this result once, after which doClose(1) sets it to null so later
     * closes skip it.
     */
    public AdResult closeAd;
    public List<AdResult> enabled;
    public List<AdSlot> adInfo;

    public HttpResponse(@NonNull Context context, AdResult AdResult) {
        this(context, null, AdResult);
    }

    public HttpResponse(@NonNull Context context, @Nullable AttributeSet attrs, AdResult AdResult) {
        this(context, attrs, 0, AdResult);
    }

    /**
     * refreshAd is an override called during construction, so it runs before any subclass field
     * initializers.
     */
    public HttpResponse(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdResult AdResult) {
        super(context, attrs, defStyleAttr);
        // Stored even when null or lacking ad info, so a later close can still reach it.
        closeAd = AdResult;
        if (null != AdResult && null != AdResult.getAdInfo()) {
            closeAd = AdResult;
            cacheManager = AdResult.getAdInfo();
            refreshAd();
        }
    }

    public abstract void refreshAd();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setAdResources(AdHost AdResult);

    public abstract void setAdHolder(AdHolder AdHolder);

    public abstract void bindAd(AdHost AdResult);

    public abstract void bindAd(AdHost AdResult, String addId);

    public abstract boolean isBusy();

    public abstract String getAdTitle();

    @Override
    public void onClick() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(AdEvent2 listener) {
        failureCount = listener;
    }

    /**
     * Any breakerType other than 1 only clears visuals and keeps the listener, slot and AdResult.
     * Each step catches and logs its own exception so later steps still run.
     */
    public void doClose(int breakerType) {
        try {
            if (null != frameBitmap) {
                frameBitmap.cancel();
                frameBitmap = null;
            }
        } catch (Exception at) {
            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 132), HexDecryptUtils.decrypt(new byte[]{}, 32), at);
        }
        try {
            this.removeAllViews();
            app.ad.core.AdModel.tracker.ViewTracker.enabled(this);
            this.pending.clear();
        } catch (Exception e) {
            Logger2.e(HexDecryptUtils.decrypt(new byte[]{}, 153), HexDecryptUtils.decrypt(new byte[]{}, 199), e);
        }
        if (null != cache && !cache.isRecycled()) {
            cache = null;
        }
        if (1 == breakerType) {
            try {
                // The listener is told before the slot is stopped or destroyed.
                if (null != failureCount) {
                    failureCount.onClose();
                }
                if (null != cacheManager) {
                    // Slot type -1 rebinds three views found in the slot instead of stopping it,
                    // and any other type is stopped. In both cases the slot is destroyed
                    // afterwards.
                    if (-1 != cacheManager.getSlotType()) {
                        cacheManager.stop();
                    } else {
                        AdSlot.bindView(cacheManager.findView(Base64DecryptUtils.decrypt(new byte[]{}, 78)),
                                AdSlot.Binding.adInfo,
                                cacheManager.getContext());
                        AdSlot.bindView(cacheManager.findView(Base64DecryptUtils.decrypt(new byte[]{}, 251)),
                                AdSlot.Binding.failureCount,
                                cacheManager.getContext());
                        AdSlot.bindView(cacheManager.findView(HexDecryptUtils.decrypt(new byte[]{}, 75)),
                                AdSlot.Binding.pending,
                                cacheManager.getContext());
                    }
                    cacheManager.destroy();
                }
            } catch (Exception at) {
                Logger2.e(HexDecryptUtils.decrypt(new byte[]{}, 209), Base64DecryptUtils.decrypt(new byte[]{}, 186), at);
            }
            // This is a separate try, so the AdResult is closed and references cleared even if
            // slot teardown threw.
            try {
                if (null != closeAd) {
                    closeAd.closeAd();
                    closeAd = null;
                }
                // With these cleared, a second doClose(1) skips the listener and slot calls.
                failureCount = null;
                imageReady = null;
                cacheManager = null;
            } catch (Exception at) {
                Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 31), Base64DecryptUtils.decrypt(new byte[]{}, 59), at);
            }
        }
    }

    @Override
    public void showAd(AdHost AdResult) {
        // For example, after closeAd cacheManager is null, so a later showAd only logs a warning.
        if (null == cacheManager) {
            Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 180), Base64DecryptUtils.decrypt(new byte[]{}, 132));
        } else if (null != getParent()) {
            Logger2.w(HexDecryptUtils.decrypt(new byte[]{}, 128), HexDecryptUtils.decrypt(new byte[]{}, 241) + this);
            cacheManager.show(Base64DecryptUtils.decrypt(new byte[]{}, 141), HexDecryptUtils.decrypt(new byte[]{}, 80), "", "");
        } else {
            // The first display goes to the subclass's single-argument bindAd.
            bindAd(AdResult);
        }
    }

    @Override
    public void closeAd() {
        doClose(1);
    }

}
