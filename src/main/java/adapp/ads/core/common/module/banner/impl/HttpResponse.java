/*
 * Drives one banner ad slot on the main thread. show stores the start time, ad info, container and
 * listener, then posts creation of a BannerAdView that reports back through the BannerViewListener
 * callbacks. When the view reports onShow, it is attached to the container (sliding in when
 * updateAd replaces a banner), a ShowTrackerView is added, and a ViewVisibilityChecker is prepared
 * whose callback fires notifyAdShow. Clicks, close, render failures and updates pass through the
 * event tracker, AdReporter and the stored BannerInteractionListener. show must run before onShow
 * or onNoImage, since those read category without a null check.
 */
package adapp.ads.core.common.module.banner.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.banner.BannerAdView;
import renbezo.sdk.base.internal.impl.tracking.ShowTrackerView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.math.BigDecimal;

import adapp.ads.core.common.module.analytics.AdEventTracker;
import adapp.ads.core.common.module.analytics.ClickInfo;
import adapp.ads.core.common.module.click.AdClickHandler;
import adapp.ads.core.common.module.utils.ClickAreaUtils;
import adapp.ads.core.common.module.utils.LogUtils;
import adsdk.ads.mimo.sdk.core.utils.report.AdReporter;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adapp.ads.core.common.module.visibility.ViewVisibilityChecker;

public class HttpResponse implements BannerAdView.BannerViewListener, ShowTrackerView.OnShownListener {
    /**
     * ShowTrackerView added to the container by onShow; a leftover one is removed first, so the
     * container holds one tracker.
     */
    public ShowTrackerView busy;
    /**
     * Runnable posted on the enabled handler when the tracker reports shown, and removed on hidden
     * and on destroy.
     */
    public ViewVisibilityChecker animator;
    /**
     * Caller's listener set by show; notifyRenderFail and notifyAdDismiss set it to null, so later
     * callbacks through those paths are dropped.
     */
    public BannerAd.BannerInteractionListener imageReady;
    /**
     * Ad currently shown; show sets it, and updateAd replaces it only after the new view accepts
     * it.
     */
    public BaseAdInfo category;
    /**
     * False for the first attachment; updateAd sets it true so attachBannerView slides the next
     * view in.
     */
    public boolean rootView;
    public Context closeAd;
    public AdEventTracker<BaseAdInfo> pending;
    /**
     * Scale factor passed to show, clamped and applied to the banner root in attachBannerView.
     */
    public float activity;

    public ViewGroup cache;
    /**
     * Milliseconds at the moment show was called, passed to AdReporter with each report.
     */
    public long countdownTimer = 0L;
    /**
     * Banner view currently displayed; playSwitchAnimation animates it out and swaps in the new
     * view.
     */
    public BannerAdView action;

    /**
     * Main-looper handler on which view creation and visibility checks run.
     */
    public Handler enabled;
    /**
     * Decides whether a click counts for the current ad and click area; destroy releases it.
     */
    public AdClickHandler<BaseAdInfo> adInfo;

    /**
     * Keeps the application context, which builds every BannerAdView and supplies the screen
     * width.
     */
    public HttpResponse(Context context, AdEventTracker<BaseAdInfo> eventTracker) {
        closeAd = context.getApplicationContext();
        pending = eventTracker;
        enabled = new Handler(Looper.getMainLooper());
        adInfo = new AdClickHandler<>(closeAd, eventTracker);
    }

    /**
     * These static helpers let the anonymous runnables and listeners reach the instance fields;
     * each setter returns the value it stored.
     */
    public static void getAdKey(HttpResponse httpResponse) {
        httpResponse.notifyAdShow();
    }

    public static BaseAdInfo setCategory(HttpResponse httpResponse, BaseAdInfo info) {
        httpResponse.category = info;
        return info;
    }

    public static BannerAdView setAction(HttpResponse httpResponse, BannerAdView view) {
        httpResponse.action = view;
        return view;
    }

    public static BannerAdView getViewListener(HttpResponse httpResponse) {
        return httpResponse.action;
    }

    public static Context getPictureView(HttpResponse httpResponse) {
        return httpResponse.closeAd;
    }

    public static boolean setRootView(HttpResponse httpResponse, boolean z) {
        httpResponse.rootView = z;
        return z;
    }

    /**
     * Reached when the banner view reports no image, and also when either posted creation runnable
     * throws. It reports with the show start time and sends error 3000 to the listener, but unlike
     * notifyRenderFail it leaves the listener set.
     */
    @Override
    public void onNoImage() {
        LogUtils.warn(Base64DecryptUtils.decrypt(new byte[]{}, 81), Base64DecryptUtils.decrypt(new byte[]{}, 196));
        String upId = this.category.getUpId();
        BaseAdInfo info = this.category;
        long l = this.countdownTimer;
        AdReporter.report(upId, info, HexDecryptUtils.decrypt(new byte[]{}, 6), HexDecryptUtils.decrypt(new byte[]{}, 142), l, Base64DecryptUtils.decrypt(new byte[]{}, 107));
        BannerAd.BannerInteractionListener listener = this.imageReady;
        if(listener != null) {
            listener.onRenderFail(MimoAdError.ERROR_3000.ERROR_CODE, MimoAdError.ERROR_3000.ERROR_MSG);
        }
    }

    /**
     * The close event is tracked before notifyAdDismiss clears the listener. destroy then stops
     * the checker, empties the container and releases the click handler.
     */
    @Override
    public void onCloseClick() {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 18), Base64DecryptUtils.decrypt(new byte[]{}, 175));
        this.pending.trackEvent(AdEvent.CLOSE, this.category, null);
        this.notifyAdDismiss();
        this.destroy();
    }

    @Override
    public void onHidden() {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 121), HexDecryptUtils.decrypt(new byte[]{}, 175));
        ViewVisibilityChecker checker = this.animator;
        if(checker != null) {
            this.enabled.removeCallbacks(checker);
        }
    }

    /**
     * Removing before posting leaves at most one queued copy of the checker, so repeated onShown
     * calls do not stack checks.
     */
    @Override
    public void onShown() {
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 198), Base64DecryptUtils.decrypt(new byte[]{}, 175));
        ViewVisibilityChecker checker = this.animator;
        if(checker != null) {
            this.enabled.removeCallbacks(checker);
            this.enabled.post(checker);
        }
    }

    /**
     * The listener is cleared after it is notified, so this path reports a failure at most once
     * per show.
     */
    public final void notifyRenderFail(int code, String message) {
        LogUtils.warn(HexDecryptUtils.decrypt(new byte[]{}, 123), HexDecryptUtils.decrypt(new byte[]{}, 136) + code + Base64DecryptUtils.decrypt(new byte[]{}, 11) + message);
        if(this.imageReady != null) {
            this.imageReady.onRenderFail(code, message);
            this.imageReady = null;
        }
    }

    /**
     * Receives the view that finished rendering. Without a container, only onRenderSuccess fires
     * and no tracker or checker is set up.
     */
    @Override
    public void onShow(BannerAdView action) {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 129), HexDecryptUtils.decrypt(new byte[]{}, 16));
        String upId = this.category.getUpId();
        BaseAdInfo info = this.category;
        long l = this.countdownTimer;
        AdReporter.report(upId, info, Base64DecryptUtils.decrypt(new byte[]{}, 116), HexDecryptUtils.decrypt(new byte[]{}, 110), l, "");
        if(this.cache != null) {
            this.attachBannerView(action);
            this.busy = this.findShowTracker(this.cache);
            if(this.busy != null) {
                this.cache.removeView(this.busy);
            }

            this.busy = new ShowTrackerView(this.cache);
            // The checker watches the container on the main handler. Its callback goes through
            // getAdKey to notifyAdShow, and it runs only after the tracker reports onShown.
            this.animator = new ViewVisibilityChecker(this.enabled, this.cache, new ViewVisibilityChecker.OnAdShowListener() {
                @Override
                public void onAdShow() {
                    getAdKey(HttpResponse.this);
                }
            });
            this.busy.setOnShownListener(this);
            this.cache.addView(this.busy);
        }

        if(this.imageReady != null) {
            this.imageReady.onRenderSuccess();
        }
    }

    /**
     * category and listener are stored before the null check. A null ad is therefore reported as
     * error 2001 through notifyRenderFail, which also clears the listener.
     */
    public void show(Activity activity, BaseAdInfo baseAdInfo, ViewGroup group, float f, BannerAd.BannerInteractionListener listener) {
        this.countdownTimer = System.currentTimeMillis();
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 157), Base64DecryptUtils.decrypt(new byte[]{}, 83));
        this.category = baseAdInfo;
        this.imageReady = listener;
        if(baseAdInfo == null) {
            this.notifyRenderFail(MimoAdError.ERROR_2001.ERROR_CODE, MimoAdError.ERROR_2001.ERROR_MSG);
            LogUtils.warn(HexDecryptUtils.decrypt(new byte[]{}, 134), HexDecryptUtils.decrypt(new byte[]{}, 134));
        }
        else {
            baseAdInfo.setLaunchActivity(activity);
            this.activity = f;
            this.cache = group;
            // The view is built and given the ad on the main thread, whatever thread show was
            // called from. Any exception is handled as onNoImage.
            this.enabled.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 6), Base64DecryptUtils.decrypt(new byte[]{}, 28));
                        HttpResponse.setAction(HttpResponse.this, new BannerAdView(HttpResponse.getPictureView(HttpResponse.this)));
                        HttpResponse.getViewListener(HttpResponse.this).setViewListener(HttpResponse.this);
                        HttpResponse.getViewListener(HttpResponse.this).setAdInfo(baseAdInfo);
                    }
                    catch(Exception e) {
                        LogUtils.error(Base64DecryptUtils.decrypt(new byte[]{}, 172), Base64DecryptUtils.decrypt(new byte[]{}, 216), e);
                        HttpResponse.this.onNoImage();
                    }
                }
            });
        }
    }

    /**
     * Records a VIEW event for the current ad, then tells the listener the ad was shown.
     */
    public final void notifyAdShow() {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 251), Base64DecryptUtils.decrypt(new byte[]{}, 222));
        this.pending.trackAdEvent(AdEvent.VIEW, this.category);
        if(this.imageReady != null) {
            this.imageReady.onAdShow();
        }
    }

    /**
     * The layout params of -1 by -1 make the banner fill the container. On a switch, the new view
     * starts one screen width to the right and playSwitchAnimation slides it to 0.
     */
    public final void attachBannerView(BannerAdView bannerView) {
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 166), Base64DecryptUtils.decrypt(new byte[]{}, 16));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        if(!this.rootView) {
            this.cache.removeAllViews();
            this.cache.addView(bannerView, layoutParams);
        }
        else {
            bannerView.setTranslationX(DeviceUtils.getScreenWidth(this.closeAd));
            this.cache.removeAllViews();
            this.cache.addView(bannerView, layoutParams);
            this.playSwitchAnimation(bannerView);
        }

        // Negative scales become 0.01, scales above 1 become 1
        BigDecimal scale = BigDecimal.valueOf(this.activity);
        BigDecimal lowerBound = BigDecimal.valueOf(0.0);
        BigDecimal upperBound = BigDecimal.valueOf(1.0);
        // Both checks use the original value, so exactly 0 is kept. For example, 1.5 becomes 1.0
        // and -0.2 becomes 0.01, and the clamped value stays in the field for later attachments.
        if(scale.compareTo(lowerBound) < 0) {
            this.activity = 0.01f;
        }

        if(scale.compareTo(upperBound) > 0) {
            this.activity = 1.0f;
        }

        // Scaling is applied to the banner root rather than to the outer view, so the outer view
        // still fills the container.
        if(bannerView.getBannerRoot() != null) {
            bannerView.getBannerRoot().setScaleX(this.activity);
            bannerView.getBannerRoot().setScaleY(this.activity);
        }
    }

    public ViewGroup getContainer() {
        return this.cache;
    }

    /**
     * Does not clear the listener or category, and can run more than once because each step checks
     * for null or only removes views.
     */
    public void destroy() {
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 145), Base64DecryptUtils.decrypt(new byte[]{}, 82));
        ViewVisibilityChecker checker = this.animator;
        if(checker != null) {
            this.enabled.removeCallbacks(checker);
        }

        if(this.cache != null) {
            this.cache.removeAllViews();
        }

        this.adInfo.release();
        this.action = null;
    }

    public final void notifyAdClick() {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 149), Base64DecryptUtils.decrypt(new byte[]{}, 8));
        if(this.imageReady != null) {
            this.imageReady.onAdClick();
        }
    }

    /**
     * The click area is derived from the tapped view. Only when the click handler accepts that
     * area for the current ad is the click tracked with its info, handled, and passed to the
     * listener.
     */
    @Override
    public void onViewClick(View view, ClickInfo clickInfo) {
        ClickAreaType clickAreaType = ClickAreaUtils.getClickAreaType(view);
        if(this.adInfo.isClickable(this.category, clickAreaType)) {
            LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 168), Base64DecryptUtils.decrypt(new byte[]{}, 170));
            this.pending.trackEvent(AdEvent.CLICK, this.category, clickInfo);
            this.adInfo.handleClick(this.category, clickAreaType);
            this.notifyAdClick();
        }
    }

    public final void notifyAdDismiss() {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 195), Base64DecryptUtils.decrypt(new byte[]{}, 210));
        if(this.imageReady != null) {
            this.imageReady.onAdDismiss();
            this.imageReady = null;
        }
    }

    /**
     * Returns the first ShowTrackerView child, or null when there is none or the container is
     * empty.
     */
    public ShowTrackerView findShowTracker(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; ++i) {
            View view = viewGroup.getChildAt(i);
            if(view instanceof ShowTrackerView) {
                return (ShowTrackerView)view;
            }
        }

        return null;
    }

    /**
     * Needs a container, a new ad and a current view; otherwise it logs which of the three are
     * null and does nothing.
     */
    public void updateAd(BaseAdInfo newAdInfo) {
        LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 108), Base64DecryptUtils.decrypt(new byte[]{}, 254));
        if(this.cache != null && newAdInfo != null && this.action != null) {
            this.enabled.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // rootView is set before the new view is built, so when that view reports
                        // onShow, attachBannerView slides it in. If setAdInfo throws, category is
                        // not replaced and onNoImage reports against the previous ad.
                        HttpResponse.setRootView(HttpResponse.this, true);
                        BannerAdView viewHelper = new BannerAdView(HttpResponse.getPictureView(HttpResponse.this));
                        viewHelper.setViewListener(HttpResponse.this);
                        viewHelper.setAdInfo(newAdInfo);
                        HttpResponse.setCategory(HttpResponse.this, newAdInfo);
                    }
                    catch(Exception e) {
                        LogUtils.error(HexDecryptUtils.decrypt(new byte[]{}, 238), HexDecryptUtils.decrypt(new byte[]{}, 175), e);
                        HttpResponse.this.onNoImage();
                    }
                }
            });
            return;
        }

        LogUtils.warn(Base64DecryptUtils.decrypt(new byte[]{}, 164), Base64DecryptUtils.decrypt(new byte[]{}, 47) + (this.cache == null) + Base64DecryptUtils.decrypt(new byte[]{}, 103) + (newAdInfo == null) + Base64DecryptUtils.decrypt(new byte[]{}, 232) + (this.action == null));
    }

    /**
     * Needs a current view in action; without one it only logs a warning and returns.
     */
    public final void playSwitchAnimation(BannerAdView newView) {
        LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 250), Base64DecryptUtils.decrypt(new byte[]{}, 8));
        if(this.action == null) {
            LogUtils.warn(Base64DecryptUtils.decrypt(new byte[]{}, 118), Base64DecryptUtils.decrypt(new byte[]{}, 25));
            return;
        }

        // Slide the current banner out and the new one in
        int screenWidth = DeviceUtils.getScreenWidth(this.closeAd);
        FrameLayout currentView = this.action;
        // Both views move together, with the property name passed as a string. On a
        // 1080-pixel-wide screen, the old view goes from its current x to -1080 while the new one
        // goes from 1080 to 0.
        float[] outValues = {currentView.getTranslationX(), -screenWidth};
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(currentView, Base64DecryptUtils.decrypt(new byte[]{}, 249), outValues);
        float[] inValues = {screenWidth, 0.0f};
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(newView, HexDecryptUtils.decrypt(new byte[]{}, 75), inValues);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnimator, inAnimator);
        // End and cancel both make the new view current, so action is updated even if the
        // animation is interrupted. On end, pauseAnimations is first called on the view still held
        // in action, which is the old banner.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override  // android.animation.Animator$AnimatorListener
            public void onAnimationCancel(Animator animation) {
                HttpResponse.setAction(HttpResponse.this, newView);
            }

            @Override  // android.animation.Animator$AnimatorListener
            public void onAnimationEnd(Animator animation) {
                if(HttpResponse.getViewListener(HttpResponse.this) != null) {
                    HttpResponse.getViewListener(HttpResponse.this).pauseAnimations();
                }

                HttpResponse.setAction(HttpResponse.this, newView);
            }

            @Override  // android.animation.Animator$AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }

            @Override  // android.animation.Animator$AnimatorListener
            public void onAnimationStart(Animator animation) {
            }
        });
        animatorSet.start();
    }
}
