/*
 * Renders an HTML-template ad into a host ViewGroup and passes its lifecycle on to a publisher
 * listener. loadTemplate stores the ad, the container and the listener in fields. It then builds
 * an HtmlTemplateView on the UI thread, loads the ad's H5 template into it, attaches it and
 * reports either show or render failure. The view calls back through the IntCallback built by
 * createTemplateListener, which routes close, click, privacy and permission events to tracking,
 * the ClickHandler and openWebPage. These paths all read the same fields, so loadTemplate must run
 * before any callback; destroy releases the click handler and empties the container.
 */
package ads.sdk.internal.core.impl.template.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.template.web.HtmlTemplateView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import ads.sdk.internal.core.impl.click.ClickHandler;
import ads.sdk.internal.core.impl.common.AdInfoStore;
import ads.sdk.internal.core.impl.common.LaunchActivityHolder;
import ads.sdk.internal.core.impl.tracker.AdEventTracker;
import ads.sdk.internal.core.impl.utils.ActivityUtils;
import ads.sdk.internal.core.impl.utils.AppContextHolder;
import ads.sdk.internal.core.impl.utils.LogUtils;
import ads.sdk.internal.core.impl.utils.UiThreadHelper;
import ads.sdk.internal.core.impl.utils.analytics.AdRequestTJAgentHelper;
import adsdk.lib.core.internal.base.template.web.TemplateUIController;

public class TemplateAdController {
    /**
     * closeAd is the template view currently shown; each load replaces it, and a close sets it to
     * null.
     */
    public HtmlTemplateView closeAd;
    public ViewGroup adInfo;
    public ClickHandler<BaseAdInfo> cacheManager;
    public AdEventTracker<BaseAdInfo> cache;

    /**
     * failureCount holds the ad being shown; tracking, click handling and reporting all read it,
     * so it is set before the UI-thread work is posted.
     */
    public BaseAdInfo failureCount;
    // time at which loading of the template started
    public long imageReady;

    /**
     * enabled is the publisher listener; each notification checks it for null, so a null listener
     * only silences callbacks.
     */
    public TemplateAd.TemplateAdInteractionListener enabled;

    /**
     * Events the template view raises toward this controller; onClicked receives an area string
     * that is mapped to a ClickAreaType.
     */
    public interface IntCallback extends TemplateUIController.AdEventListener {

        void onClosed();

        void onClicked(String clickArea);

        void onPrivacyClicked();

        void onPermissionClicked();

    }

    /**
     * The tracker is built first because the click handler is given it and shares it.
     */
    public TemplateAdController() {
        Context context = AppContextHolder.getContext();
        cache = new AdEventTracker<>(context, HexDecryptUtils.decrypt(new byte[]{}, 241));
        cacheManager = new ClickHandler<>(context, cache);
    }

    public void loadTemplate(BaseAdInfo adInfoParam, ViewGroup info, TemplateAd.TemplateAdInteractionListener enabledIn) {
        LogUtils.d(Base64DecryptUtils.decrypt(new byte[]{}, 142), Base64DecryptUtils.decrypt(new byte[]{}, 94));
        imageReady = System.currentTimeMillis();
        this.adInfo = info;
        this.failureCount = adInfoParam;
        // The launch activity is copied onto the ad before rendering; a null ad skips this step
        // and then fails on the UI thread with ERROR_3008.
        if (adInfoParam != null) adInfoParam.setLaunchActivity(LaunchActivityHolder.getInstance().getLaunchActivity());
        this.enabled = enabledIn;

        // the template view is built and attached on the UI thread
        java.lang.Runnable wrapper_runnable = new java.lang.Runnable() {
            @Override
            public void run() {
                try {
                    // The container is cleared and a new view is created even when the ad turns
                    // out to be invalid, so a failed load leaves an empty container.
                    adInfo.removeAllViews();
                    closeAd = new HtmlTemplateView(AppContextHolder.getContext());
                    if (adInfoParam == null) {
                        LogUtils.i(HexDecryptUtils.decrypt(new byte[]{}, 84), Base64DecryptUtils.decrypt(new byte[]{}, 4));
                        notifyRenderFailed(MimoAdError.ERROR_3008);

                        return;
                    }
                    if (TextUtils.isEmpty(adInfoParam.getH5Template())) {
                        LogUtils.i(HexDecryptUtils.decrypt(new byte[]{}, 125), Base64DecryptUtils.decrypt(new byte[]{}, 215));
                        notifyRenderFailed(MimoAdError.ERROR_3008);

                        return;
                    }
                    // The listener is attached before the HTML loads, so events from the template
                    // go to the handler built by createTemplateListener.
                    closeAd.setTemplateUIControllerAdListener(createTemplateListener());
                    closeAd.loadHtml(adInfoParam.getH5Template());
                    adInfo.addView(closeAd);

                    // Show is reported as soon as the view is attached, not when the page finishes
                    // loading.
                    notifyAdShow();
                } catch (Exception e) {
                    // Any exception while building reports ERROR_3001 straight to the listener and
                    // bypasses notifyRenderFailed, so no analytics report is sent for it.
                    LogUtils.e(Base64DecryptUtils.decrypt(new byte[]{}, 82), HexDecryptUtils.decrypt(new byte[]{}, 214), e);
                    if (enabled != null) {
                        enabled.onAdRenderFailed(MimoAdError.ERROR_3001.ERROR_CODE, MimoAdError.ERROR_3001.ERROR_MSG);
                    }
                }
            }
        };

        UiThreadHelper.runOnUiThread(wrapper_runnable);
    }

    public final void trackAdEvent(AdEvent event) {
        if(cache == null) {
            return;
        }
        // Only clicks carry the view's event info, which requires closeAd to be non-null; that
        // holds after a successful load but not after onClosed has cleared it.
        if(event == AdEvent.CLICK) {
            cache.trackWithViewInfo(event, failureCount, closeAd.getViewEventInfo());
        } else {
            cache.track(event, failureCount);
        }
    }

    /**
     * destroy leaves closeAd, failureCount and the listener in place; it only releases the click
     * handler and empties the container.
     */
    public void destroy() {
        LogUtils.d(Base64DecryptUtils.decrypt(new byte[]{}, 105), Base64DecryptUtils.decrypt(new byte[]{}, 127));

        if(cacheManager != null) {
            cacheManager.destroy();
        }
        if(null != adInfo) adInfo.removeAllViews();
    }

    public final IntCallback createTemplateListener() {
        return new IntCallback() {
            @Override
            public void onClosed() {

                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Removal, nulling and CLOSE tracking run later on the UI thread, while
                        // onAdDismissed fires at once on the calling thread, so the listener can
                        // hear of the dismissal before the view is gone.
                        adInfo.removeView(closeAd);
                        closeAd = null;
                        trackAdEvent(AdEvent.CLOSE);

                    }
                };
                UiThreadHelper.runOnUiThread(runnable);
                if (enabled != null) {
                    enabled.onAdDismissed();
                }
            }

            @Override
            public void onClicked(String clickConfig) {
                ClickAreaType type = ClickAreaType.typeOf(clickConfig);
                // The click handler decides for each area whether a click counts; a rejected click
                // is not handled, not tracked and not passed to the listener.
                if(!cacheManager.shouldHandleClick(failureCount, type)) {
                    return ;
                }
                cacheManager.handleClick(failureCount, type);
                trackAdEvent(AdEvent.CLICK);
                if (enabled != null) {
                    enabled.onAdClick();
                }

            }

            @Override
            public void onPrivacyClicked() {
                // Privacy and permission links both open through openWebPage, which ignores an
                // empty URL.
                TemplateAdController.this.openWebPage(failureCount.getAppPrivacy());
            }

            @Override
            public void onPermissionClicked() {
                TemplateAdController.this.openWebPage(failureCount.getAppPermission());
            }
        };
    }

    /**
     * Returns silently when the URL is empty, no container is set, or the container's activity is
     * missing or finishing; an exception thrown while launching is logged, not rethrown.
     */
    public final void openWebPage(String detialUrl) {
        try {
            if (TextUtils.isEmpty(detialUrl)) {
                return;
            }
            if (adInfo == null) {
                return;
            }
            Activity activity = ActivityUtils.getActivity(adInfo);
            if (activity == null || ActivityUtils.isActivityFinished(activity)) {
                return;
            }
            // The ad is stored under its id, and only that id is passed as an extra, so the web
            // activity can look the ad up; the launch also sets NEW_TASK.
            AdInfoStore.put(failureCount.getId(), failureCount);
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 155), failureCount.getId());
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 236), detialUrl);
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 126), HexDecryptUtils.decrypt(new byte[]{}, 70));
            activity.startActivity(intent);
            LogUtils.v(HexDecryptUtils.decrypt(new byte[]{}, 29), Base64DecryptUtils.decrypt(new byte[]{}, 45));
        } catch (Exception e) {
            LogUtils.e(Base64DecryptUtils.decrypt(new byte[]{}, 192), HexDecryptUtils.decrypt(new byte[]{}, 252), e);
        }
    }

    public final void notifyRenderFailed(MimoAdError bean) {
        // The log line joins the error code and the error message between fixed strings.
        String log = Base64DecryptUtils.decrypt(new byte[]{}, 16) + bean.ERROR_CODE + Base64DecryptUtils.decrypt(new byte[]{}, 147) + bean.ERROR_MSG;
        LogUtils.i(HexDecryptUtils.decrypt(new byte[]{}, 150), log);
        // This path also runs for a missing ad, so the report receives a null up id in that case;
        // imageReady supplies the start time.
        AdRequestTJAgentHelper.report(failureCount == null ? null : failureCount.getUpId(), failureCount, Base64DecryptUtils.decrypt(new byte[]{}, 23), Base64DecryptUtils.decrypt(new byte[]{}, 43), imageReady, HexDecryptUtils.decrypt(new byte[]{}, 203));
        if (enabled != null) {
            enabled.onAdRenderFailed(bean.ERROR_CODE, bean.ERROR_MSG);
        }
    }

    public final void notifyAdShow() {
        LogUtils.i(HexDecryptUtils.decrypt(new byte[]{}, 197), HexDecryptUtils.decrypt(new byte[]{}, 239));
        trackAdEvent(AdEvent.VIEW);
        // Unlike notifyRenderFailed, this reads failureCount without a null guard, because it only
        // runs after the ad has been checked as non-null.
        AdRequestTJAgentHelper.report(failureCount.getUpId(), failureCount, Base64DecryptUtils.decrypt(new byte[]{}, 153), HexDecryptUtils.decrypt(new byte[]{}, 117), imageReady, "");
        if (enabled != null) {
            enabled.onAdShow();
        }

    }
}
