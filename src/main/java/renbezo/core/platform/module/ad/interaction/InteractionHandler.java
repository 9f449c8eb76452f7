/*
 * Puts public names on the inherited click controller's steps: canClick returns checkClick's
 * answer for an ad and a click area, handleClick runs onClick, and reset calls release.
 */
package renbezo.core.platform.module.ad.interaction;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.core.ads.internal.feature.click.AdController;
import renbezo.core.platform.module.ad.analytics.EventTracker;

/**
 * The template banner's click handler (the SDK's AdController).
 */
public class InteractionHandler<T extends BaseAdInfo> extends AdController<T> {
    public InteractionHandler(Context context, EventTracker<T> tracker) {
        // The tracker goes to the parent controller, and this subclass keeps no reference or state
        // of its own.
        super(context, tracker);
    }

    public boolean canClick(T adInfo, ClickAreaType area) {
        return checkClick(adInfo, area);
    }

    public void handleClick(T adInfo, ClickAreaType area) {
        onClick(adInfo, area);
    }

    public void reset() {
        release();
    }
}
