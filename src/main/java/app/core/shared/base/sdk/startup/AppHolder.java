/*
 * Enabled startup step whose closeAd starts the shared Watcher instance and does not use the
 * application argument.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;

import app.core.shared.base.sdk.watcher.Watcher;

public class AppHolder implements UnusedPlaceholder {

    @Override
    public boolean isEnabled() {

        return true;
    }

    @Override
    public void closeAd(Application t) {

        Watcher.getInstance().start();
    }
}
