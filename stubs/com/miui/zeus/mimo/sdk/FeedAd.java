// Stand-in for the vendor ad SDK (mimo): the feed ad's listener that the host hands in.
package com.miui.zeus.mimo.sdk;

public class FeedAd {
    public interface FeedInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();
    }
}
