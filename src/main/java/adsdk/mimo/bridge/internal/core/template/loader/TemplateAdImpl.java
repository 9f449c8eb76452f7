/*
 * Requests a single template ad through the shared request manager, keeps the first result, and
 * renders it on demand. The callback built in load routes each outcome through the static dispatch
 * helpers to invokeDspWeight, handleLoaded or notifyFailed, which report to the stored load
 * listener. show depends on a prior successful load, because it hands the stored adInfo to the
 * renderer, and destroy releases the renderer.
 */
package adsdk.mimo.bridge.internal.core.template.loader;

import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import adsdk.mimo.bridge.internal.core.server.AdLoadCallback;
import adsdk.mimo.bridge.internal.core.server.manager.AdRequestManager;
import adsdk.mimo.bridge.internal.core.server.request.AdRequest;
import adsdk.mimo.bridge.internal.core.utils.Logger;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;

public class TemplateAdImpl {
    /**
     * Created with the object, so the null check in destroy only matters if this field is later
     * reassigned.
     */
    public TemplateAdRenderer renderer = new TemplateAdRenderer();
    /**
     * Stays null until handleLoaded runs, and show passes it to the renderer unchecked.
     */
    public BaseAdInfo adInfo;
    /**
     * Set by load before the request is sent so the callbacks can reach it; a second load replaces
     * the earlier listener.
     */
    public TemplateAd.TemplateAdLoadListener loadListener;

    public void load(String adId, TemplateAd.TemplateAdLoadListener loadListener) {
        Logger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 98), HexDecryptUtils.decrypt(new byte[]{}, 48));
        this.loadListener = loadListener;
        // The request asks for exactly one ad, with the type sent as the string "0".
        AdRequest adResult = new AdRequest();
        adResult.adCount = 1;
        adResult.adId = adId;
        adResult.adType = String.valueOf(0);
        adResult.callback = new AdLoadCallback() {
            @Override
            public void onSuccess(List<BaseAdInfo> list) {
                // A null list, an empty list and a null first element all end in ERROR_2001; only
                // the first element is used and any extra ads are dropped.
                if (list != null && list.size() > 0) {
                    BaseAdInfo baseAdInfo = list.get(0);
                    if (baseAdInfo == null) {
                        TemplateAdImpl.dispatchFailed(TemplateAdImpl.this, new AdError(MimoAdError.ERROR_2001));
                    } else {
                        Logger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 98), HexDecryptUtils.decrypt(new byte[]{}, 141));
                        // The weights are handed over before onAdLoaded fires, so the listener
                        // holds them by the time it learns the ad loaded.
                        TemplateAdImpl.dispatchDspWeight(TemplateAdImpl.this, baseAdInfo);
                        TemplateAdImpl.dispatchLoaded(TemplateAdImpl.this, baseAdInfo);
                    }
                } else {
                    TemplateAdImpl.dispatchFailed(TemplateAdImpl.this, new AdError(MimoAdError.ERROR_2001));
                }

            }

            @Override
            public void onFailure(AdError adError) {
                String failMsg = Base64DecryptUtils.decrypt(new byte[]{}, 140) + adError.getErrorCode();
                Logger.warn(HexDecryptUtils.decrypt(new byte[]{}, 163), failMsg);
                TemplateAdImpl.dispatchFailed(TemplateAdImpl.this, adError);
            }
        };
        AdRequestManager.getInstance().loadAd(adResult);
    }

    public static void dispatchLoaded(TemplateAdImpl templateAdImpl, BaseAdInfo baseAdInfo) {
        templateAdImpl.handleLoaded(baseAdInfo);
    }

    public static void dispatchDspWeight(TemplateAdImpl templateAdImpl, BaseAdInfo baseAdInfo) {
        templateAdImpl.invokeDspWeight(baseAdInfo);
    }

    public static void dispatchFailed(TemplateAdImpl templateAdImpl, AdError adError) {
        templateAdImpl.notifyFailed(adError);
    }

    public final void invokeDspWeight(BaseAdInfo adInfo) {
        // An ad without weights skips the reflective call entirely.
        if (adInfo.getDspWeight() == null) {
            Logger.debug(HexDecryptUtils.decrypt(new byte[]{}, 59), HexDecryptUtils.decrypt(new byte[]{}, 68));
            return;
        }
        // Hands the DSP weights to the listener's implementation class via reflection.
        try {
            Class<?> clz = loadListener.getClass();
            // Only listeners whose class description contains the decrypted marker receive the
            // weights; every other listener returns here silently.
            if (!clz.toString().contains(HexDecryptUtils.decrypt(new byte[]{}, 12))) {
                return;
            }
            // Any reflection failure, such as a missing class or method or a listener of the wrong
            // type, lands in the catch and is only logged, so the load still goes on to
            // dispatchLoaded.
            Class<?> mimoAdImplClz = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 181));
            Method method = mimoAdImplClz.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 236), JSONArray.class);
            method.setAccessible(true);
            method.invoke(loadListener, adInfo.getDspWeight());
        } catch (Exception ex) {
            Logger.error(Base64DecryptUtils.decrypt(new byte[]{}, 212), HexDecryptUtils.decrypt(new byte[]{}, 188), ex);
        }
    }

    public void show(ViewGroup container, TemplateAd.TemplateAdInteractionListener interactionListener) {
        Logger.debug(HexDecryptUtils.decrypt(new byte[]{}, 4), Base64DecryptUtils.decrypt(new byte[]{}, 109));
        // Draws whatever adInfo currently holds, so calling this before a successful load passes
        // null to the renderer.
        this.renderer.show(adInfo, container, interactionListener);
    }

    public void destroy() {
        Logger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 140), HexDecryptUtils.decrypt(new byte[]{}, 54));
        if (renderer != null) {
            renderer.destroy();
        }
    }

    public final void notifyFailed(AdError adError) {
        // The warning text is a prefix, the error code, a separator and the error message joined
        // in that order.
        String failMsg = HexDecryptUtils.decrypt(new byte[]{}, 230) + adError.getErrorCode() + HexDecryptUtils.decrypt(new byte[]{}, 213) + adError.getErrorMessage();
        Logger.warn(HexDecryptUtils.decrypt(new byte[]{}, 124), failMsg);
        // With no listener registered, a failure is only logged.
        if (this.loadListener != null) {
            this.loadListener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
        }

    }

    public final void handleLoaded(BaseAdInfo adInfo) {
        Logger.debug(HexDecryptUtils.decrypt(new byte[]{}, 95), HexDecryptUtils.decrypt(new byte[]{}, 236));
        // Stored before notifying, so a listener that calls show from inside onAdLoaded already
        // sees the new ad.
        this.adInfo = adInfo;
        if (this.loadListener != null) {
            this.loadListener.onAdLoaded();
        }
    }
}
