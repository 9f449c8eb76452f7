/*
 * Wraps the banner's inherited exposure check so that callers hear about an exposure through their
 * own ShowListener.
 */
package renbezo.core.platform.module.ad.exposure;

import android.os.Handler;
import android.view.ViewGroup;

import adapp.ads.core.common.module.visibility.ViewVisibilityChecker;

/**
 * The template banner's exposure check (the banner's ViewVisibilityChecker).
 */
public class ShowPoster extends ViewVisibilityChecker {
    public interface ShowListener {
        void onAdShow();
    }

    public ShowPoster(Handler handler, ViewGroup container, final ShowListener listener) {
        // The parent is handed its own OnAdShowListener type, and this adapter passes each
        // onAdShow call on to the given listener.
        super(handler, container, new OnAdShowListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }
        });
    }
}
