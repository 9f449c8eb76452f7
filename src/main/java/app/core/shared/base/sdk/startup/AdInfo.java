/*
 * Enabled startup step that initializes LandingPageSDK with the given application when closeAd
 * runs.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;

import com.miui.zeus.landingpage.sdk.LandingPageSDK;

public class AdInfo implements UnusedPlaceholder {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void closeAd(Application t) {
        LandingPageSDK.init(t);
    }
}
