// Stand-in for the vendor mediation SDK's interstitial loader: nothing goes over the network, a load answers
// at once through the caller's listener with a plain ad for the request.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdInterstitial {

    public MMAdInterstitial(Context context, String placementId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, InterstitialAdListener listener) {
        if (config.activity == null) {
            listener.onInterstitialAdLoadError(new MMAdError(-1, "", "no activity"));
            return;
        }
        listener.onInterstitialAdLoaded(new MMInterstitialAd());
    }

    public interface InterstitialAdListener {

        void onInterstitialAdLoadError(MMAdError error);

        void onInterstitialAdLoaded(MMInterstitialAd ad);
    }
}
