// Stand-in for the vendor ad SDK's device ids and their collectors.
package com.qq.e.comm.plugin.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.qq.e.comm.plugin.deviceid.collector.AllIdCollector;

public enum DeviceIdType {
    IMEI, ANDROIDID, ALLID;

    public IdCollector getCollector() {
        return this == ALLID ? new AllIdCollector() : new IdCollector(this);
    }

    public String getValue(Context context) {
        return getCollector().getValue(context);
    }

    public static class IdCollector {
        public final DeviceIdType type;

        public IdCollector(DeviceIdType type) {
            this.type = type;
        }

        public String getValue(Context context) {
            try {
                if (type == IMEI) {
                    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                }
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
