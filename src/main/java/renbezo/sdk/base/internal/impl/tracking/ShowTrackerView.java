/*
 * Turns window attach, detach and visibility changes of a zero-sized view into onShown and
 * onHidden calls. onShown fires on attach while the window is visible, or when the window turns
 * visible while the view is attached. onHidden fires on detach, or when the window stops being
 * visible while the view is attached. Without a listener nothing is reported, and one change can
 * be reported twice, for example onHidden on a visibility change and again on detach.
 */
package renbezo.sdk.base.internal.impl.tracking;

import android.view.View;
import android.view.ViewGroup;

/**
 * An empty view put into an ad's container: tells when the container comes on screen and when it leaves.
 */
public class ShowTrackerView extends View {
    public interface OnShownListener {
        void onShown();

        void onHidden();
    }

    public OnShownListener listener;

    /**
     * The container only supplies the context, and adding the view to it is left to the caller.
     */
    public ShowTrackerView(ViewGroup container) {
        super(container.getContext());
        // Zero width and height keep the tracker from taking space in the container's layout.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void setOnShownListener(OnShownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getWindowVisibility() == VISIBLE) {
            listener.onShown();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null && isAttachedToWindow()) {
            if (visibility == VISIBLE) {
                listener.onShown();
            } else {
                listener.onHidden();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onHidden();
        }
    }
}
