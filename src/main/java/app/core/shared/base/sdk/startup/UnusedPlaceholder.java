/*
 * Startup step contract: an enabled flag plus an action run on the application.
 */
package app.core.shared.base.sdk.startup;

import android.app.Application;

public interface UnusedPlaceholder {

    boolean isEnabled();

    void closeAd(Application t);
}
