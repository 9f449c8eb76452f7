package com.xiaomi.onetrack.util;

import android.os.Process;

/**
 * Facts about the running process.
 */
public class ProcessUtils {

    /** An isolated process may not read the device ids. */
    public static boolean isRestricted() {
        return Process.isIsolated();
    }
}
