package adsdk.core.internal.common.base.analytics;

import android.view.MotionEvent;
import android.view.View;

/**
 * Where the last touch on an ad view went (pixels): down and up on screen, the view's size, down in the view.
 */
public class AdEvent2 {
    public int click;
    public int view;
    public int videoStart;
    public int videoPause;
    public int closeAd;
    public int enabled;
    public int adInfo;
    public int url;

    public void record(View target, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            click = (int) event.getRawX();
            view = (int) event.getRawY();
            adInfo = (int) event.getX();
            url = (int) event.getY();
            closeAd = target.getWidth();
            enabled = target.getHeight();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            videoStart = (int) event.getRawX();
            videoPause = (int) event.getRawY();
        }
    }

    @Override
    public String toString() {
        return click + "," + view + "," + videoStart + "," + videoPause;
    }
}
