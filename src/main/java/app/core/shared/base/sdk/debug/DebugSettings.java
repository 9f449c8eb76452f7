package app.core.shared.base.sdk.debug;

// Whether the SDK's debug output is on; switched by the startup debug receiver.
public final class DebugSettings {

    public static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
