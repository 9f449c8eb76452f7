/*
 * Static helpers that read the client facts an ad request reports: screen size as a WIDTHxHEIGHT
 * string, the active network's ConnectivityManager type, the network operator code and the user
 * agent. Each call reads its value fresh from the system or DeviceUtils, and nothing is cached
 * between calls.
 */
package adsdk.core.impl.base.common.utils.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;

/**
 * What an ad request says of the client: screen, network, operator and user agent.
 */
public final class ClientProperties {

    /**
     * Width and height are joined with a lowercase x, so 1080 and 2340 give "1080x2340".
     */
    public static String getDisplayInfo(Context context) {
        return DeviceUtils.getScreenWidth(context) + "x" + DeviceUtils.getScreenHeight(context);
    }

    /** The ConnectivityManager type of the active network, -1 when there is none. */
    @SuppressWarnings("MissingPermission")
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? -1 : info.getType();
        } catch (Exception e) {
            // Any exception while asking the system is reported the same way as having no network,
            // so callers only ever see -1 or a real type.
            return -1;
        }
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the operator is the empty string; otherwise it is whatever
        // getNetworkOperator returns.
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public static String getUserAgent() {
        return DeviceUtils.getUserAgent();
    }
}
