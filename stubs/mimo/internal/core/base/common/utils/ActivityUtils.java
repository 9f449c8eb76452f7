// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): whether an activity can no longer start another.
package mimo.internal.core.base.common.utils;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
