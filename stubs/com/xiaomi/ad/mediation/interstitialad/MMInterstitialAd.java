// Stand-in for the vendor mediation SDK: a loaded interstitial ad; showing it reports it shown.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

public class MMInterstitialAd {
    public AdInsertActionListener listener;
    public boolean destroyed;

    public void setInteractionListener(AdInsertActionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public void onDestroy() {
        destroyed = true;
    }

    public interface AdInsertActionListener {

        void onAdShown();

        void onAdClicked();

        void onAdClosed();

        void onAdRenderFail(int code, String msg);
    }
}
