/*
 * A singleton that gives the application held by the Bootstrapper, which is null until
 * Bootstrapper.init has run.
 */
package app.core.module.internal;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AdInfo {

    private static final AdInfo INSTANCE = new AdInfo();

    public static AdInfo getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Bootstrapper.getDefault().application;
    }
}
