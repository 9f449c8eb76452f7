package sdk.core.module.util.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;

// Keeps the agreement screen that is open now.
public final class ActivityMonitor {

    public static WeakReference<Activity> current;

    public static void register(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
