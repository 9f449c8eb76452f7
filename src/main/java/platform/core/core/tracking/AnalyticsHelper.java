package platform.core.core.tracking;

import android.content.Context;

import java.util.HashMap;

// Helpers of the Umeng plug-in: the tracker's start and the event parameters it sends.
public final class AnalyticsHelper {

    public static Context context;

    public static void initTracker(Context appContext) {
        context = appContext.getApplicationContext();
    }

    // The event's parameters as the tracker takes them (an empty map for none).
    public static HashMap<String, Object> prepareMap(HashMap<String, String> params) {
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }
}
