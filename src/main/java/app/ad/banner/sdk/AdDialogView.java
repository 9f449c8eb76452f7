package app.ad.banner.sdk;

import android.app.Activity;

// The request that starts an ad source's SDK: the activity that it starts in.
public class AdDialogView {
    public final Activity activity;

    public AdDialogView(Activity activity) {
        this.activity = activity;
    }

    // What the source's SDK is started with: the activity.
    public Activity getConfig() {
        return activity;
    }
}
