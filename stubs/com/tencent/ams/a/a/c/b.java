// Stand-in for the vendor AMS monitor SDK's parameter values: the device values by key.
package com.tencent.ams.a.a.c;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class b {
    public static Map<String, String> a(Context context) {
        Map<String, String> values = new HashMap<>();
        values.put("model", Build.MODEL);
        values.put("androidid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return values;
    }

    public static Map<String, String> d(Context context, String configId, String adId) {
        Map<String, String> values = new HashMap<>();
        values.put("adid", adId);
        return values;
    }
}
