package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.xiaomi.onetrack.util.oaid.binder.IDeviceIdService;

/**
 * The OAID on a device that hands it out itself: the vendor id service that answers its interface name.
 */
public class DeviceOaidUtils {

    public static String getOaid(Context context) {
        Intent intent = new Intent(IDeviceIdService.IDeviceIdServiceStub.DESCRIPTOR);
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service == null) {
            return "";
        }
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        DeviceUtil.GAIDClient.AdvertisingConnection conn = new DeviceUtil.GAIDClient.AdvertisingConnection();
        try {
            if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                String oaid = IDeviceIdService.IDeviceIdServiceStub.asInterface(conn.waitForBinder()).getOaid();
                return oaid == null ? "" : oaid;
            }
            return "";
        } catch (Exception e) {
            Logger2.debug("DeviceOaidUtils", "id service failed: " + e);
            return "";
        } finally {
            context.unbindService(conn);
        }
    }
}
