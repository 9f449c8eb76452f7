/*
 * Keeps weak references to the latest created and the latest resumed activity, so holding them
 * does not keep a finished activity from being collected. The lifecycle callbacks update them;
 * getActivity prefers the resumed one and falls back to the created one, while getCurrentActivity
 * gives only the resumed one, possibly null.
 */
package ad.core.support.holder.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// Follows the activities of the app (the start registers it): the last one created and the one in front.
public class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHolder INSTANCE = new ActivityHolder();
    private WeakReference<Activity> created = new WeakReference<>(null);
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        Activity activity = resumed.get();
        return activity != null ? activity : created.get();
    }

    public Activity getCurrentActivity() {
        return resumed.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pause and stop leave this reference set, so it keeps naming the last resumed activity
        // until that activity is destroyed.
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity; destroying an activity that is neither tracked one leaves both
        // references unchanged.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
        if (created.get() == activity) {
            created = new WeakReference<>(null);
        }
    }
}
