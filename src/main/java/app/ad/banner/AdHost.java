package app.ad.banner;

import android.app.Activity;

// The screen an ad is shown on.
public interface AdHost {

    Activity getActivity();
}
