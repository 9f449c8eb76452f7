/*
 * isClickable returns the inherited checkClick result and handleClick forwards to the inherited
 * onClick, passing the ad record and click area unchanged; the constructor hands the context and
 * AdEventTracker straight to the superclass.
 */
package adapp.ads.core.common.module.click;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adapp.ads.core.common.module.analytics.AdEventTracker;
import adsdk.core.ads.internal.feature.click.AdController;

/**
 * The banner's click handler (the SDK's AdController).
 */
public class AdClickHandler<T extends BaseAdInfo> extends AdController<T> {
    public AdClickHandler(Context context, AdEventTracker<T> tracker) {
        super(context, tracker);
    }

    public boolean isClickable(T adInfo, ClickAreaType area) {
        return checkClick(adInfo, area);
    }

    public void handleClick(T adInfo, ClickAreaType area) {
        onClick(adInfo, area);
    }
}
