package app.core.core.core.core.common;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The application that the SDK was started with.
public final class AppContext {

    public static Application getApplication() {
        return Bootstrapper.getDefault().application;
    }
}
