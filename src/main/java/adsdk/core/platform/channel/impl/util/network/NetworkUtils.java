/*
 * Reads the active network from ConnectivityManager and answers whether it is connected and
 * whether its type or subtype matches a given constant.
 */
package adsdk.core.platform.channel.impl.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and on which kind of network (ConnectivityManager types and subtypes).
 */
public final class NetworkUtils {

    @SuppressWarnings("MissingPermission")
    public static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when the service or an active network is missing, and both checks below
        // treat null as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkType(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        // A value matching either the type or the subtype counts, so asking for 1 is true for a
        // connected network whose type is 1 or whose subtype is 1.
        return info != null && info.isConnected() && (info.getType() == type || info.getSubtype() == type);
    }
}
