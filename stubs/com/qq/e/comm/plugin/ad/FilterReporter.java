// Stand-in for the vendor ad SDK's filter report: collects the filtered ads and logs them on flush.
package com.qq.e.comm.plugin.ad;

import android.util.Log;

import org.json.JSONObject;

public class FilterReporter {
    public final JSONObject filtered = new JSONObject();

    public void add(String adId, int reason) {
        try {
            filtered.put(String.valueOf(adId), reason);
        } catch (Exception ignored) {
        }
    }

    public void flush() {
        if (filtered.length() > 0) {
            Log.i("FilterReporter", filtered.toString());
        }
    }
}
