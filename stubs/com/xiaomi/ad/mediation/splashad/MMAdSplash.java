// Stand-in for the vendor mediation SDK: a splash ad. No network: a load puts a plain view into the configured
// container and reports the show; skip, click and dismiss reach the listener when the view sends them.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public Activity activity;
    public String adUnitId;
    public SplashAdInteractionListener listener;

    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onError(MMAdError error);
    }

    public MMAdSplash(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        this.listener = listener;
        if (config.container == null) {
            listener.onError(new MMAdError(-1, "", "no container"));
            return;
        }
        config.container.addView(new View(activity), new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow();
    }
}
