package app.ad.core.banner;

import android.app.Activity;

import app.ad.banner.sdk.AdDialogView;

// A request to start the SDK of the named ad source in an activity.
public class AdSourceRequest extends AdDialogView {
    private final String sourceName;

    public AdSourceRequest(Activity activity, String sourceName) {
        super(activity);
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }
}
