/*
 * Returns the application stored on Bootstrapper's default instance, typed as a Context.
 */
package app.sdk.core.ads.impl.util;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AppContextProvider {

    public static Context getContext() {
        return Bootstrapper.getDefault().application;
    }
}
