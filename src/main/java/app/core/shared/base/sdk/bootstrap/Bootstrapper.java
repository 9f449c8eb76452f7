package app.core.shared.base.sdk.bootstrap;

import android.app.Application;

// Holds the application that the SDK was started with.
public final class Bootstrapper {

    private static final Bootstrapper DEFAULT = new Bootstrapper();

    public Application application;

    public static Bootstrapper getDefault() {
        return DEFAULT;
    }

    public void init(Application application) {
        this.application = application;
    }
}
