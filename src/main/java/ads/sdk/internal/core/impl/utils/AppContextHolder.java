/*
 * Returns the default Bootstrapper's application as a Context, for code that has none at hand.
 */
package ads.sdk.internal.core.impl.utils;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class AppContextHolder {
    public static Context getContext() {
        return Bootstrapper.getDefault().application;
    }
}
