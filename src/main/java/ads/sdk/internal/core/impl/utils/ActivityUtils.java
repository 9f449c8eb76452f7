/*
 * Finds the Activity behind a view's context and tells whether that Activity is going away.
 */
package ads.sdk.internal.core.impl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ActivityUtils {
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps one base context at a time until an Activity turns up. A base context that is
        // not a wrapper ends the loop, and the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityFinished(Activity activity) {
        // True once finish has been called or the Activity has been destroyed.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
