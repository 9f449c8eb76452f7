package app.core.services.common.limits;

// Whether the payment limit for minors applies: here no real-name service lifts it, so always.
public class LimitSettings {

    private static final LimitSettings INSTANCE = new LimitSettings();

    public static LimitSettings getInstance() {
        return INSTANCE;
    }

    public boolean shouldShow() {
        return true;
    }
}
