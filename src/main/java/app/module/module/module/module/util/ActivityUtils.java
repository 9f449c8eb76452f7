package app.module.module.module.module.util;

import android.app.Activity;

// Tells whether a screen can no longer show anything.
public final class ActivityUtils {

    public static boolean isUnavailable(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
