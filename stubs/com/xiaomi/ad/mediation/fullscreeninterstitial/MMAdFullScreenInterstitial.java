// Stand-in for the vendor mediation SDK's full-screen interstitial loader: nothing goes over the
// network, a load answers at once through the caller's listener with a plain ad for the request.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {

    public final Context context;
    public final String placementId;

    public MMAdFullScreenInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (config.activity == null) {
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, "", "no activity"));
            return;
        }
        listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(placementId, config));
    }

    public interface FullScreenInterstitialAdListener {

        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
