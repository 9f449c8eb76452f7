package app.core.base.screen.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.lang.ref.WeakReference;

// The orientation the game's dialogs follow (set by the host; unspecified by default) and the last one registered.
public class OrientationManager {

    public static final OrientationManager instance = new OrientationManager();

    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public WeakReference<Activity> current;

    public static OrientationManager getInstance() {
        return instance;
    }

    public int getOrientation() {
        return orientation;
    }

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
