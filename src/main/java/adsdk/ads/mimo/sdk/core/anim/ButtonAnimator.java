/*
 * showFrame builds a scale pulse for the view, and startFrame plays it. startFrame does nothing
 * until showFrame has run. destroy cancels the animator and drops it, so isShowing then reports
 * false.
 */
package adsdk.ads.mimo.sdk.core.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Makes an ad's button breathe: it grows a little and back, over and over (once when not repeating).
 */
public class ButtonAnimator {
    public final boolean once;
    public ObjectAnimator animator;

    public ButtonAnimator(boolean once) {
        this.once = once;
    }

    public void showFrame(View view) {
        // Both axes go from 1 to 1.1 and back within one cycle, so the view swells by a tenth
        // about its pivot and ends at normal size.
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(1000);
        // With once set the one-second cycle plays a single time. Otherwise it repeats until
        // destroy cancels it.
        animator.setRepeatCount(once ? 0 : ValueAnimator.INFINITE);
    }

    public void startFrame() {
        if (animator != null) {
            animator.start();
        }
    }

    public boolean isShowing() {
        return animator != null && animator.isRunning();
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
