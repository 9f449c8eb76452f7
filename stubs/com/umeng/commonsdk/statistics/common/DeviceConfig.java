// Stand-in for the Umeng SDK's device ids: no id is handed out here (empty).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) { return ""; }
    public static String getMac(Context context) { return ""; }
}
