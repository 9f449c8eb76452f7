// Stand-in for the vendor ad SDK's collector of all device ids: collects each id once into "collected".
package com.qq.e.comm.plugin.deviceid.collector;

import android.content.Context;

import com.qq.e.comm.plugin.device.DeviceIdType;

import org.json.JSONObject;

public class AllIdCollector extends DeviceIdType.IdCollector {
    public static volatile JSONObject collected;

    public AllIdCollector() {
        super(DeviceIdType.ALLID);
    }

    public JSONObject collect(Context context, boolean refresh) {
        if (collected == null || refresh) {
            JSONObject ids = new JSONObject();
            try {
                ids.put(DeviceIdType.IMEI.name(), DeviceIdType.IMEI.getValue(context));
                ids.put(DeviceIdType.ANDROIDID.name(), DeviceIdType.ANDROIDID.getValue(context));
            } catch (Exception ignored) {
            }
            collected = ids;
        }
        return collected;
    }

    @Override
    public String getValue(Context context) {
        return collect(context, false).toString();
    }
}
