/*
 * Requests one native ad for a tag id from the shared ad server and reports the result to a load
 * listener supplied by the caller. load stores the listener and builds the request. The server
 * callback posts each result through TaskPoster, which then runs dispatchAdLoaded or
 * dispatchAdFailed on this instance. On success only the first ad info is used: its DSP weights
 * are passed on, it is stored in appHolder, and a LoadedNativeAd bound to it goes to the listener.
 * enabled and closeAd work on the same appHolder that a successful load fills.
 */
package renbezo.core.internal.platform.ads.nativead.loader;

import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import adsdk.mimo.bridge.internal.core.server.AdLoadCallback;
import renbezo.core.internal.platform.ads.server.client.AdServer;
import renbezo.core.internal.platform.ads.server.request.AdRequest;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.mimo.bridge.internal.core.utils.error.AdError;
import renbezo.core.internal.platform.ads.utils.TaskPoster;

public class HttpResponse {
    /**
     * Set by load and read by each result handler; when it is null, results are dropped without
     * notice.
     */
    public NativeAd.NativeAdLoadListener loadListener;
    /**
     * Created with the instance, so closeAd's null check only matters if this field is reassigned.
     */
    public AppHolder appHolder = new AppHolder();

    public static void dispatchAdLoaded(HttpResponse response, List<BaseAdInfo> adInfos) {
        response.handleAdLoaded(adInfos);
    }

    public static void dispatchAdFailed(HttpResponse response, AdError error) {
        response.handleAdFailed(error);
    }

    public void closeAd() {
        AppHolder holder = this.appHolder;
        if (holder != null) {
            holder.loadAd();
        }
    }

    public void load(String tagId, NativeAd.NativeAdLoadListener nativeAdLoadListener) {
        this.loadListener = nativeAdLoadListener;
        AdRequest request = new AdRequest();
        // One ad per request; handleAdLoaded reads only index 0 in any case.
        request.adCount = 1;
        request.tagId = tagId;
        // The ad type is sent as the text "1".
        request.adType = String.valueOf(1);
        // Server results are handed back through the task poster
        request.listener = new AdLoadCallback() {
            @Override
            public void onSuccess(List<BaseAdInfo> adInfos) {
                TaskPoster.postTask(new Runnable() {
                    @Override
                    public void run() {
                        HttpResponse.dispatchAdLoaded(HttpResponse.this, adInfos);
                    }
                });
            }

            @Override
            public void onFailure(AdError error) {
                TaskPoster.postTask(new Runnable() {
                    @Override
                    public void run() {
                        HttpResponse.dispatchAdFailed(HttpResponse.this, error);
                    }
                });
            }
        };
        AdServer.getInstance().request(request);
    }

    public final void handleAdLoaded(List<BaseAdInfo> list) {
        AdError adError;
        // A null list, an empty list and a null first element all end as an ERROR_2001 failure
        // through handleAdFailed.
        if (list != null && list.size() > 0) {
            BaseAdInfo baseAdInfo = list.get(0);
            if (baseAdInfo != null) {
                // Weights are applied before the ad is stored or reported, so the listener
                // receives them before onAdLoadSuccess.
                applyDspWeight(baseAdInfo);
                this.appHolder.setAdInfo(baseAdInfo);
                LoadedNativeAd loadedNativeAd = new LoadedNativeAd();
                loadedNativeAd.bindAdInfo(baseAdInfo);
                NativeAd.NativeAdLoadListener listener = this.loadListener;
                if (listener != null) {
                    listener.onAdLoadSuccess(loadedNativeAd);
                }
                return;
            }
            adError = new AdError(MimoAdError.ERROR_2001);
        } else {
            adError = new AdError(MimoAdError.ERROR_2001);
        }
        handleAdFailed(adError);
    }

    /**
     * Only the error code and category reach the listener.
     */
    public final void handleAdFailed(AdError adError) {
        NativeAd.NativeAdLoadListener listener = this.loadListener;
        if (listener != null) {
            listener.onAdLoadFailed(adError.getErrorCode(), adError.category());
        }
    }

    // Hands the DSP weights to the load listener through reflection when its class matches
    public final void applyDspWeight(BaseAdInfo baseAdInfo) {
        // Without weights this logs and returns, and the load still goes on to report success.
        if (baseAdInfo.getDspWeight() == null) {
            Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 25), HexDecryptUtils.decrypt(new byte[]{}, 47));
            return;
        }
        try {
            // Only listeners whose class string contains the decrypted marker take part; any other
            // listener returns without a reflective call.
            if (!this.loadListener.getClass().toString().contains(Base64DecryptUtils.decrypt(new byte[]{}, 113))) {
                return;
            }
            Class<?> cls = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 30));
            String methodName = HexDecryptUtils.decrypt(new byte[]{}, 10);
            // Looked up as a public method taking one JSONArray; a missing class or method, or an
            // exception from the call, is caught and logged and never fails the load.
            Method method = cls.getMethod(methodName, JSONArray.class);
            method.setAccessible(true);
            method.invoke(this.loadListener, baseAdInfo.getDspWeight());
        } catch (Exception e) {
            Logger3.notifyFailure(HexDecryptUtils.decrypt(new byte[]{}, 86), HexDecryptUtils.decrypt(new byte[]{}, 0), e);
        }
    }

    /**
     * Passes the view and interaction listener to appHolder, which holds the ad info set by
     * handleAdLoaded.
     */
    public void enabled(View view, NativeAd.NativeAdInteractionListener nativeAdInteractionListener) {
        this.appHolder.adInfo(view, nativeAdInteractionListener);
    }
}
