/*
 * Startup step that is enabled and, when run, initializes the default Bootstrapper instance with
 * the given application.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AdEvent2 implements UnusedPlaceholder {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void closeAd(Application t) {
        Bootstrapper.getDefault().init(t);
    }
}
