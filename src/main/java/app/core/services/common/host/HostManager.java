/*
 * A singleton that gives the application held by the Bootstrapper as a Context; it is null until
 * Bootstrapper.init runs.
 */
package app.core.services.common.host;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class HostManager {

    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Bootstrapper.getDefault().application;
    }
}
