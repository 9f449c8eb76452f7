package sdk.core.account.config;

// Whether the account module runs in test mode (set by the host).
public final class AppHolder {

    public static boolean testMode;

    public static boolean isTestMode() {
        return testMode;
    }
}
