/*
 * Lets callers supply a ShowListener to the inherited ViewVisibilityChecker; an anonymous
 * OnAdShowListener forwards onAdShow to it.
 */
package renbezo.core.base.common.shared.task;

import android.os.Handler;
import android.view.ViewGroup;

import adapp.ads.core.common.module.visibility.ViewVisibilityChecker;

/**
 * The feed ad's exposure check (the banner's ViewVisibilityChecker).
 */
public class ShowAdTask extends ViewVisibilityChecker {
    public interface ShowListener {
        void onAdShow();
    }

    public ShowAdTask(Handler handler, ViewGroup container, final ShowListener listener) {
        super(handler, container, new OnAdShowListener() {
            @Override
            public void onAdShow() {
                // The listener is captured without a null check, so a null one fails only when the
                // checker reports the ad as shown.
                listener.onAdShow();
            }
        });
    }
}
