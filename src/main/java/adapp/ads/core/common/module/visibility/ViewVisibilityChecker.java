package adapp.ads.core.common.module.visibility;

import android.os.Handler;
import android.view.View;

import adsdk.core.internal.common.support.utils.AdSlot;

/**
 * Tells once that an ad view is on screen (at least half of it), looking again every 200 ms until it is.
 */
public class ViewVisibilityChecker implements Runnable {
    public interface OnAdShowListener {
        void onAdShow();
    }

    public final Handler handler;
    public final View view;
    public final OnAdShowListener listener;
    public boolean shown;

    public ViewVisibilityChecker(Handler handler, View view, OnAdShowListener listener) {
        this.handler = handler;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (shown) {
            return;
        }
        if (AdSlot.isViewVisible(view, 0.5)) {
            shown = true;
            listener.onAdShow();
        } else {
            handler.postDelayed(this, 200);
        }
    }
}
