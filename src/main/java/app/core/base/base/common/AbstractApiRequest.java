package app.core.base.base.common;

import android.os.Process;
import android.os.SystemClock;

public class AbstractApiRequest {

    // When this process started, in wall-clock milliseconds.
    public static long adHeight() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime() + Process.getStartElapsedRealtime();
    }
}
