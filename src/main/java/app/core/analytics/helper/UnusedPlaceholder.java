package app.core.analytics.helper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

// Helps the Umeng channel: keeps its context and copies event parameters without empty values.
public class UnusedPlaceholder {

    public static Context context;

    public static void initWithContext(Context c) {
        context = c;
    }

    public static HashMap<String, Object> buildParams(Map<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
