package ads.sdk.core.base.common.utils;

// Whether events carry the device's GUID instead of the default id.
public class KeyConstants {
    public static boolean guidEnabled;

    public static boolean isGuidEnabled() {
        return guidEnabled;
    }
}
