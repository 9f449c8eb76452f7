/*
 * Maps the inherited ShowTrackerView shown and hidden callbacks onto a Lifecycle: being shown
 * calls onResume and being hidden calls onPause.
 */
package lib.ads.core.render.view.visibility;

import android.view.ViewGroup;

import renbezo.sdk.base.internal.impl.tracking.ShowTrackerView;

/**
 * The template banner's on-screen tracker (the banner's ShowTrackerView): on screen is resume, off is pause.
 */
public class Dispatcher extends ShowTrackerView {
    public interface Lifecycle {
        void onPause();

        void onResume();
    }

    public Dispatcher(ViewGroup container) {
        super(container);
    }

    /**
     * Each call installs a fresh listener through the inherited setOnShownListener. A null
     * lifecycle is not checked here, so it fails only when a callback arrives.
     */
    public void setOnShownListener(final Lifecycle lifecycle) {
        setOnShownListener(new OnShownListener() {
            @Override
            public void onShown() {
                lifecycle.onResume();
            }

            @Override
            public void onHidden() {
                lifecycle.onPause();
            }
        });
    }
}
