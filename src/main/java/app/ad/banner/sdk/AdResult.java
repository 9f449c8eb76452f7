package app.ad.banner.sdk;

import android.app.Activity;
import android.view.View;

// The caller of an opened ad: the activity to show it in, and where its view goes once it is there.
public interface AdResult {
    Activity getActivity();

    void onAdClick(View view, String tag);
}
