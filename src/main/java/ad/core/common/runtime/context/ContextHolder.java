package ad.core.common.runtime.context;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The banner adapter's context: the application the start ran with.
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getContext() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Bootstrapper.getDefault().application;
    }
}
