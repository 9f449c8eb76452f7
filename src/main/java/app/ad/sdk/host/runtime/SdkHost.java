package app.ad.sdk.host.runtime;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The app that hosts the ad SDK; its tag is the app's package name.
public class SdkHost {
    private static final SdkHost INSTANCE = new SdkHost();

    public static SdkHost getInstance() {
        return INSTANCE;
    }

    public String getTag() {
        return Bootstrapper.getDefault().application.getPackageName();
    }
}
