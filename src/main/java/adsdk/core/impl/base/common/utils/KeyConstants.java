/*
 * Gathers the identifiers for an ad request, hashing the hardware, network and subscriber ones
 * with Request.encode. The DeviceUtils permission check decides both whether the advertising id is
 * preferred and whether the subscriber id is read.
 */
package adsdk.core.impl.base.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.utils.clientinfo.AdvertisingIdHelper;

import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * The identifiers that an ad request carries: the advertising id where the device ids cannot be read.
 */
public final class KeyConstants {

    public static boolean isAdvertisingIdPreferred() {
        // True exactly when DeviceUtils reports the permission missing.
        return !DeviceUtils.hasPermission(AppContextHolder.getContext());
    }

    public static int getAdvertisingIdStatus(Context context) {
        // 1 when AdvertisingIdHelper holds a non-empty id, 0 when it is empty or null.
        return TextUtils.isEmpty(AdvertisingIdHelper.d().c()) ? 0 : 1;
    }

    public static String getDeviceIdentifier(Context context) {
        return DeviceUtils.getDeviceIdentifier(context);
    }

    public static String getHardwareIdentifier(Context context) {
        // A null MAC address gives null, because encode passes null through.
        return Request.encode(DeviceUtils.getMacAddressWithWifi(context));
    }

    @SuppressWarnings("MissingPermission")
    public static String getSubscriberIdentifier(Context context) {
        try {
            // Without the permission, no telephony call is made and the result is null.
            if (!DeviceUtils.hasPermission(context)) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return Request.encode(tm.getSubscriberId());
        } catch (Exception e) {
            // A security exception or a missing telephony service gives null instead of throwing.
            return null;
        }
    }

    public static String getNetworkIdentifier(Context context) {
        return Request.encode(DeviceUtils.getNetworkMacAddress());
    }

    public static String getRegion() {
        // The country code comes straight from DeviceUtils, without hashing.
        return DeviceUtils.getCountryCode();
    }
}
