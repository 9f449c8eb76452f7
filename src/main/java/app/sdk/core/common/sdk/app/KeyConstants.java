package app.sdk.core.common.sdk.app;

import android.content.Context;

import java.util.HashMap;

// Shows an ad for a notice; handed in by the host (ServiceRegistry.keyConstants).
public interface KeyConstants {
    void show(Context context, String type, HashMap<String, String> params);
}
