package app.ad.banner.view;

import android.view.View;

// The container view that a native ad's clicks are registered on.
public interface AdContainer {
    View getView();

    /** Holds the container of a native ad view. */
    interface Holder {
        AdContainer getUrl();
    }
}
