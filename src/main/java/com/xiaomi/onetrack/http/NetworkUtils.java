/*
 * Answers two connectivity questions from the active network reported by ConnectivityManager.
 * isNetworkConnected gives a yes/no answer using the application context held by AppContext.
 * getNetType maps the active network's type and mobile subtype to a OneTrack.NetType, using a
 * context the caller passes in. Both methods catch any exception, log it and fall back to false or
 * UNKNOWN, so a failure never reaches the caller.
 */
package com.xiaomi.onetrack.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.util.Logger2;

/**
 * 网络状态查询
 */
public class NetworkUtils {
    private static final String LOG_TAG = null;
    private static final int NET_CODE_16 = 16;
    private static final int NET_CODE_17 = 17;
    private static final int NET_CODE_18 = 18;
    private static final int NET_CODE_19 = 19;
    private static final int NET_CODE_20 = 20;

    /**
     * Returns false when no application context has been set yet, when there is no active network,
     * or when the lookup throws. A network that is still connecting counts as connected here.
     */
    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 135));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 30), Base64DecryptUtils.decrypt(new byte[]{}, 150));
        }
        return false;
    }

    /**
     * Only a fully connected network is classified, so a network that is still connecting yields
     * NOT_CONNECTED here even though isNetworkConnected would report true. A null context makes
     * the call throw, and the catch turns that into UNKNOWN.
     */
    public static OneTrack.NetType getNetType(Context context) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 196))).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return OneTrack.NetType.NOT_CONNECTED;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI, 0 is TYPE_MOBILE and 9 is TYPE_ETHERNET.
            // Any other type, such as Bluetooth or VPN, falls through to UNKNOWN.
            if (networkInfo.getType() == 1) {
                return OneTrack.NetType.WIFI;
            }
            if (networkInfo.getType() == 0) {
                // Subtypes are TelephonyManager network-type codes grouped by generation. For
                // example, 13 (LTE) gives MOBILE_4G and 20 (NR) gives MOBILE_5G. A code not
                // listed, including 0 for an unknown radio, gives UNKNOWN.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        return OneTrack.NetType.MOBILE_2G;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case NET_CODE_17 /*17*/:
                        return OneTrack.NetType.MOBILE_3G;
                    case 13:
                    case NET_CODE_18 /*18*/:
                    case NET_CODE_19 /*19*/:
                        return OneTrack.NetType.MOBILE_4G;
                    case NET_CODE_20 /*20*/:
                        return OneTrack.NetType.MOBILE_5G;
                    default:
                        return OneTrack.NetType.UNKNOWN;
                }
            } else if (networkInfo.getType() == 9) {
                return OneTrack.NetType.ETHERNET;
            } else {
                return OneTrack.NetType.UNKNOWN;
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 235), HexDecryptUtils.decrypt(new byte[]{}, 1), e);
        }
        return OneTrack.NetType.UNKNOWN;
    }
}
