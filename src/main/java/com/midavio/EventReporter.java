/*
 * Sends named events through the AnalyticsHub singleton, with the application from AppHolder as
 * context. One event name, computed by HexDecryptUtils at call time, is sent with four parameters
 * whose values come from ReportUtils.getValue, and any other name is sent bare. The other two
 * reporting methods pass parameters from the caller, and each reporting method catches any
 * Throwable and prints it.
 */
package com.midavio;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.velvador.analytics.AnalyticsHub;
import com.config.ReportUtils;

import java.util.HashMap;
import java.util.Map;

import app.common.base.core.context.AppHolder;

/**
 * Forwards analytics events to AnalyticsHub.
 */
public final class EventReporter {
    private static boolean initialized;

    private EventReporter() {
    }

    public static void checkInitialized() {
        boolean init = initialized;
    }

    public static void reportEvent(String evt) {
        HashMap<String, String> params;
        try {
            // TextUtils.equals treats two nulls as equal. Any name that does not match is sent at
            // once with no parameters.
            if (!TextUtils.equals(evt, HexDecryptUtils.decrypt(new byte[]{}, 211))) {
                AnalyticsHub.getInstance().event(AppHolder.getInstance().getApplication(), evt);
                return;
            }
            params = new HashMap<>();
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        // Stop at the first parameter that fails; the event is only sent when all four are set.
        String key1 = HexDecryptUtils.decrypt(new byte[]{}, 28);
        try {
            // Each key is computed outside its try, so a failure there propagates to the caller
            // instead of being printed.
            params.put(key1, ReportUtils.getValue(Base64DecryptUtils.decrypt(new byte[]{}, 167)));
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        String key2 = Base64DecryptUtils.decrypt(new byte[]{}, 57);
        try {
            params.put(key2, ReportUtils.getValue(Base64DecryptUtils.decrypt(new byte[]{}, 220)));
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        String key3 = Base64DecryptUtils.decrypt(new byte[]{}, 56);
        try {
            params.put(key3, ReportUtils.getValue(HexDecryptUtils.decrypt(new byte[]{}, 50)));
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        String key4 = HexDecryptUtils.decrypt(new byte[]{}, 61);
        try {
            params.put(key4, ReportUtils.getValue(Base64DecryptUtils.decrypt(new byte[]{}, 176)));
            // A failure from the event call itself lands in the same handler as a failed lookup.
            AnalyticsHub.getInstance().event(AppHolder.getInstance().getApplication(), evt, params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reportEventWithParams(String evt, Map<String, Object> params) {
        try {
            HashMap<String, String> mapParams = new HashMap<>();
            // A null params map still sends the event, with an empty parameter map.
            if (params != null) {
                for (String key : params.keySet()) {
                    // Concatenating with "" stores String.valueOf of each value, so Integer 5
                    // becomes "5" and null becomes "null".
                    mapParams.put(key, "" + params.get(key));
                }
            }
            AnalyticsHub.getInstance().event(AppHolder.getInstance().getApplication(), evt, mapParams);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reportEventWithMap(String evt, HashMap<String, String> params) {
        try {
            // Unlike reportEventWithParams, params reaches AnalyticsHub unconverted, and null
            // stays null.
            AnalyticsHub.getInstance().event(AppHolder.getInstance().getApplication(), evt, params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
