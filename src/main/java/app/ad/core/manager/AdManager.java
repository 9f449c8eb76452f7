/*
 * Returns the activity that the shared activity holder reports at the moment of the call.
 */
package app.ad.core.manager;

import android.app.Activity;

import ad.core.support.holder.activity.ActivityHolder;

public class AdManager {
    public static Activity getCurrentActivity() {
        return ActivityHolder.getInstance().getActivity();
    }
}
