/*
 * Looks up the active network through the SDK's context and the connectivity service and returns
 * its type and subtype names as a pair. Each missing link yields null: no context, no connectivity
 * manager, or no active network.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.qq.e.comm.plugin.core.SdkContext;

/**
 * The active network: its type and subtype names, or null when there is none.
 */
public class NetworkInfoProvider {
    public static Pair<String, String> getNetworkPair() {
        Context context = SdkContext.getInstance().getContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : new Pair<>(info.getTypeName(), info.getSubtypeName());
    }
}
