package app.core.utils.logging;

import android.os.Handler;
import android.os.Looper;

public class ServiceLocator {

    // A handler of the main thread.
    public static Handler adInfo() {
        return new Handler(Looper.getMainLooper());
    }
}
