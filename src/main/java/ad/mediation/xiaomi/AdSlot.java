/*
 * Loads a full-screen splash ad through the MMAdSplash mediation SDK and relays its lifecycle to
 * the app's ad framework. An AdRequest arrives through onAdLoaded or onAdLoadedFromHost, which
 * store it in the shared instance and call loadAd with its ad ID and an optional host. loadAd
 * picks an Activity and builds a FrameLayout container, which is either handed to the host or
 * placed in an AdManager container over a placeholder splash view. It then starts the SDK load
 * with a listener. The listener forwards show, click, dismiss, skip and error to the stored
 * request, or reports events by ad ID when none is stored, and dismiss, skip and error end in
 * hideSplash.
 */
package ad.mediation.xiaomi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import ad.core.internal.common.log.Logger2;
import ad.core.internal.common.view.ContainerUtils;
import ad.core.internal.runtime.env.AppContext;
import ad.core.internal.runtime.ui.SplashViewFactory;
import app.ad.banner.AdHost;
import ad.core.sdk.api.AdManager;
import ad.core.sdk.api.AdRegistry;
import ad.core.sdk.api.AdRequest;
import ad.core.sdk.report.show.ShowTracker;

/**
 * Keeps one shared instance whose fields hold the current request, ad ID and views, so each new
 * load overwrites the state that later callbacks read.
 */
public class AdSlot {

    // 单例
    public static AdSlot failureCount;

    // 广告
    public AdRequest enabled;

    // 广告ID
    public String cacheManager;

    // 广告容器
    public FrameLayout adInfo;

    // 广告视图
    public View cache;

    // TAG
    public String closeAd = HexDecryptUtils.decrypt(new byte[]{},49);

    /**
     * Creates the instance lazily on first call, and later calls return the same object, so
     * callers share the same enabled and adInfo fields.
     */
    public static AdSlot getInstance() {
        if (failureCount == null) {
            failureCount = new AdSlot();
        }
        return failureCount;
    }

    /**
     * The request is stored before loading because loadAd and its listener check enabled to choose
     * between calling the request and reporting by ad ID.
     */
    public void onAdLoaded(AdRequest enabled) {
        this.enabled = enabled;
        loadAd(enabled.getAdInfo(), null);
    }

    /**
     * Passing the host makes loadAd take the Activity from it and hand the container to it instead
     * of to AdManager.
     */
    public void onAdLoadedFromHost(AdRequest enabled, AdHost host) {
        this.enabled = enabled;
        loadAd(enabled.getAdInfo(), host);
    }

    public void onAdReleased(AdRequest enabled) {
    }

    public final void loadAd(String adInfo, AdHost host) {
        Activity currentAct;
        // Saved first so the error path below can still report by this ID when no Activity is
        // found.
        cacheManager = adInfo;

        if(host != null){
            currentAct = host.getActivity();
        }else{
            currentAct = AppContext.getInstance().getActivity();
        }

        // Without an Activity the SDK object cannot be created, so the failure goes to the
        // request, or is reported as an ERROR event when none is stored, and the splash is torn
        // down before returning.
        if(currentAct == null){
            if (enabled != null) {
                enabled.onError(Base64DecryptUtils.decrypt(new byte[]{},200), HexDecryptUtils.decrypt(new byte[]{},189), "", "");
            }else{
                AdRequest.report(HexDecryptUtils.decrypt(new byte[]{},229), AdRequest.Event.ERROR, cacheManager);
            }
            hideSplash();
            return;
        }

        String adNotice = closeAd + Base64DecryptUtils.decrypt(new byte[]{},74) + cacheManager;

        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{},247), adNotice);

        // 初始化开屏广告
        final MMAdSplash adsplash = new MMAdSplash(currentAct, cacheManager);
        final MMAdConfig config = new MMAdConfig();
        // 配置splash ad的图片尺寸信息
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.supportDeeplink = true;
        config.splashAdTimeOut = 6*1000;
        config.setSplashActivity(currentAct);

        // A new container is made on each load and kept in the field that hideSplash later hides.
        this.adInfo = new FrameLayout(currentAct);

        try {
            if(host != null){
                host.setContainer(this.adInfo, Base64DecryptUtils.decrypt(new byte[]{},62));
            }else {
                // Without a host, a placeholder splash view from the app config fills the
                // container, and the container is added at full size to the one obtained from
                // AdManager.
                cache = SplashViewFactory.getInstance().getView(AppContext.getInstance().getConfig(), false);
                if(cache != null){
                    this.adInfo.addView(cache, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                AdManager.getInstance().showInContainer(Base64DecryptUtils.decrypt(new byte[]{},183))
                        .addView(this.adInfo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The SDK gets the container only if the steps above did not throw; any Throwable is
            // printed and the load still starts, then without a container set.
            config.setSplashContainer(this.adInfo);
            config.sloganColor = 0xFFFFFFFF;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        String splashNotice = closeAd + HexDecryptUtils.decrypt(new byte[]{},10);

        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{},140), splashNotice);

        // Callbacks run later and read enabled and cacheManager from the fields at that moment,
        // not the values this call started with.
        adsplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdDismissed() {
                String adPath = closeAd + HexDecryptUtils.decrypt(new byte[]{},41);
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{},30), adPath);

                if (enabled != null) {
                    enabled.dismiss();
                }

                hideSplash();
            }

            @Override
            public void onAdShow() {
                String adInfo = closeAd + HexDecryptUtils.decrypt(new byte[]{},243);
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{},5), adInfo);

                // A single onAdShow records both show and impression, either on the request or as
                // two events reported by ad ID.
                ShowTracker.track(enabled);
                if (enabled != null) {
                    enabled.onShow();
                    enabled.onImpression();
                }else{
                    AdRequest.report(Base64DecryptUtils.decrypt(new byte[]{},19), AdRequest.Event.SHOW, cacheManager);
                    AdRequest.report(Base64DecryptUtils.decrypt(new byte[]{},106), AdRequest.Event.IMPRESSION, cacheManager);
                }
            }

            @Override
            public void onAdClicked() {
                String adError = closeAd + HexDecryptUtils.decrypt(new byte[]{},51);
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{},68), adError);

                if (enabled != null) {
                    enabled.click();
                }else{
                    AdRequest.report(HexDecryptUtils.decrypt(new byte[]{},242), AdRequest.Event.CLICK, cacheManager);
                }
            }

            @Override
            public void onAdSkip() {
                String adError = closeAd + HexDecryptUtils.decrypt(new byte[]{},229);
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{},174), adError);

                // A skip is handled like a dismissal: the request is dismissed and the splash torn
                // down.
                if (enabled != null) {
                    enabled.dismiss();
                }

                hideSplash();
            }

            @Override
            public void onError(MMAdError error) {
                String loadError = closeAd + Base64DecryptUtils.decrypt(new byte[]{},67) + error.errorCode + HexDecryptUtils.decrypt(new byte[]{},113) + error.externalErrorCode + Base64DecryptUtils.decrypt(new byte[]{},79) + error.errorMessage;
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{},240), loadError);

                if (enabled != null) {
                    // The request receives the SDK error code as a string and a detail string
                    // built from the external code and message.
                    enabled.onError(HexDecryptUtils.decrypt(new byte[]{},166), "", String.valueOf(error.errorCode), Base64DecryptUtils.decrypt(new byte[]{},143) + error.externalErrorCode + HexDecryptUtils.decrypt(new byte[]{},157) + error.errorMessage);
                }else{
                    AdRequest.report(HexDecryptUtils.decrypt(new byte[]{},140), AdRequest.Event.ERROR, cacheManager);
                }

                hideSplash();
            }
        });
    }

    /**
     * Reached from each ending path: missing Activity, dismiss, skip and error. With a request, it
     * is unregistered by its key and released; otherwise a CLOSE event is reported by ad ID. The
     * container is hidden in both cases.
     */
    public final void hideSplash(){
        if (enabled != null) {
            AdRegistry.getInstance().unregister(enabled.getKey());
            enabled.release();
        } else {
            AdRequest.report(Base64DecryptUtils.decrypt(new byte[]{},127), AdRequest.Event.CLOSE, cacheManager);
        }
        ContainerUtils.hide(adInfo);
    }
}
