// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): a button animator that turns the attached view
// back and forth, once or repeating.
package mimo.internal.core.base.common.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class HttpResponse {
    public boolean once;
    public ObjectAnimator animator;

    public HttpResponse(boolean once) {
        this.once = once;
    }

    public void attach(View view) {
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -5f, 5f, 0f);
        animator.setDuration(600);
        animator.setRepeatCount(once ? 0 : ValueAnimator.INFINITE);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
