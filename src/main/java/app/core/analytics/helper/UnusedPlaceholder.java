package app.core.analytics.helper;

import android.content.Context;

import java.util.HashMap;

// Helpers of the Umeng event bridge: its start and the parameters it sends (text values as they are).
public final class UnusedPlaceholder {

    public static Context context;

    public static void initWithContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static HashMap<String, Object> buildParams(HashMap<String, Object> params) {
        return new HashMap<>(params);
    }
}
