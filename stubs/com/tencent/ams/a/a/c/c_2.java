// Stand-in for the vendor AMS monitor SDK's configuration loader: nothing is fetched here, so the
// configuration stays what the host hands in ("config", null until then).
package com.tencent.ams.a.a.c;

import android.content.Context;

import com.tencent.ams.a.a.b.g;

public class c_2 {
    public static volatile Context context;
    public static volatile g config;
    public static volatile String adId;

    public static void c(Context ctx) {
        context = ctx;
    }

    public static void c(Context ctx, String id) {
        context = ctx;
        adId = id;
    }

    public static g a() {
        return config;
    }
}
