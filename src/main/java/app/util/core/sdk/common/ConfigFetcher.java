package app.util.core.sdk.common;

// The asset that holds an app's packed config: it is named by the app's info.
public final class ConfigFetcher {

    public static String fetch(String appInfo) {
        return appInfo;
    }
}
