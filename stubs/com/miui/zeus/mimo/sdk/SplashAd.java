// Stand-in for the vendor ad SDK (mimo): the splash ad's listener that the host hands in.
package com.miui.zeus.mimo.sdk;

public class SplashAd {
    public interface SplashAdListener {
        void onAdShow();

        void onAdLoaded();

        void onAdLoadFailed(int code, String msg);

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed();
    }
}
