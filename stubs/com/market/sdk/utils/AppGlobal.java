// Stand-in for the vendor market SDK's global context holder.
package com.market.sdk.utils;

import android.content.Context;

public class AppGlobal {

    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }
}
