package platform.core.module.common;

import android.os.Build;

// This run's ad session: the build it runs on.
public class AdSessionManager {

    public static final AdSessionManager instance = new AdSessionManager();

    public static AdSessionManager getInstance() {
        return instance;
    }

    public String cachedBuildId() {
        return Build.ID;
    }
}
