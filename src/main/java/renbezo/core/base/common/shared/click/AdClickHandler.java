/*
 * Subclass of the SDK's AdController that is built with the feed ad's reporter; canClick forwards
 * to the inherited checkClick for the given ad and click area.
 */
package renbezo.core.base.common.shared.click;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.core.ads.internal.feature.click.AdController;
import renbezo.core.base.common.shared.report.AdEventReporter;

/**
 * The feed ad's click handler (the SDK's AdController).
 */
public class AdClickHandler<T extends BaseAdInfo> extends AdController<T> {
    public AdClickHandler(Context context, AdEventReporter<T> reporter) {
        // The reporter goes straight to the superclass constructor.
        super(context, reporter);
    }

    public boolean canClick(T adInfo, ClickAreaType area) {
        return checkClick(adInfo, area);
    }
}
