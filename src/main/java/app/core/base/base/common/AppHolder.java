/*
 * A shared accessor that returns the application Bootstrapper holds, read fresh on each call.
 */
package app.core.base.base.common;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Bootstrapper.getDefault().application;
    }
}
