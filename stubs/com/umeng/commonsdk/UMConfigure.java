// Stand-in for the Umeng analytics SDK's setup: there is no Umeng back end, so there is no ZID.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static String getUmengZID(Context context) {
        return "";
    }
}
