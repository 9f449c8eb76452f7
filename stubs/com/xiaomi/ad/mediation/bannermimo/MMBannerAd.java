// Stand-in for the vendor mediation SDK: a loaded banner. Showing it puts a plain view of the configured size
// into the configured container and reports the show.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public String adUnitId;
    public MMAdConfig config;
    public AdBannerActionListener listener;

    public interface AdBannerActionListener {
        void onAdRenderFail(int code, String msg);

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();
    }

    public MMBannerAd(String adUnitId, MMAdConfig config) {
        this.adUnitId = adUnitId;
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        this.listener = listener;
        if (config.container == null) {
            listener.onAdRenderFail(-1, "no container");
            return;
        }
        View view = new View(config.container.getContext());
        config.container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }
}
