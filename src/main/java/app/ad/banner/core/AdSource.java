package app.ad.banner.core;

import android.view.View;

// Where a native ad view goes once its ad is ready: the ad source shows it in its place (by type).
public interface AdSource {
    void show(View view, String type);
}
