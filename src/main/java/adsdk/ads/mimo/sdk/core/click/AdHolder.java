/*
 * Exposes the inherited AdController click checks and click handling under the names the splash
 * calls, each forwarding to one controller method. The CacheManager given to the constructor is
 * passed on to the controller's constructor.
 */
package adsdk.ads.mimo.sdk.core.click;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.ads.mimo.sdk.core.tracker.CacheManager;
import adsdk.core.ads.internal.feature.click.AdController;

/**
 * The splash's click handler (the SDK's AdController).
 */
public class AdHolder<T extends BaseAdInfo> extends AdController<T> {
    public AdHolder(Context context, CacheManager<T> tracker) {
        super(context, tracker);
    }

    public boolean isClickable(T adInfo, ClickAreaType area) {
        return checkClick(adInfo, area);
    }

    public void reportClick(T adInfo, ClickAreaType area) {
        onClick(adInfo, area);
    }

    public void destroy() {
        release();
    }
}
