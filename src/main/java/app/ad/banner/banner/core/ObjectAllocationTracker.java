package app.ad.banner.banner.core;

import android.app.Activity;

import ad.core.support.holder.activity.ActivityHolder;

// The ad manager's view of the app's activities: the ones that the start's activity holder follows.
public class ObjectAllocationTracker {
    private static final ObjectAllocationTracker INSTANCE = new ObjectAllocationTracker();

    public static ObjectAllocationTracker getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return ActivityHolder.getInstance().getActivity();
    }

    public Activity getResumedActivity() {
        return ActivityHolder.getInstance().getCurrentActivity();
    }
}
