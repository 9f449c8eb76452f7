/*
 * Startup step that reports itself disabled; its closeAd hands the application to AppGlobal as its
 * context.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;

import com.market.sdk.utils.AppGlobal;

public class AdSlot implements UnusedPlaceholder {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void closeAd(Application t) {
        AppGlobal.setContext(t);
    }
}
