package ad.core.internal.runtime.env;

import android.app.Activity;

import ad.core.support.holder.activity.ActivityHolder;

// The splash adapter's view of the app: the activity in front and the splash settings.
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    public String config = "";

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return ActivityHolder.getInstance().getActivity();
    }

    public String getConfig() {
        return config;
    }
}
