/*
 * Reads an int from a named private preferences file of the bootstrapped application.
 */
package app.core.base.common.util;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

public class Request {

    // An int from the named preferences file.
    public static int cache(String file, String key, int def) {
        // Unlike PrefsStore, a value of another type here makes getInt throw ClassCastException.
        return Bootstrapper.getDefault().application.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, def);
    }
}
