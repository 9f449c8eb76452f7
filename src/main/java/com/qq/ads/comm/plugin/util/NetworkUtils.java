package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportSender;
import com.qq.e.comm.plugin.core.SdkContext;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class NetworkUtils {
    public static int adjustNetworkType(Context context, int i) {
        ServiceState serviceState = null;
        if (!SdkContext.getInstance().getDeviceSettings().canReadServiceState()) {
            return i;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Base64DecryptUtils.decrypt(
                    new byte[]{},
                    121));
            int subscriptionId = getDefaultDataSubscriptionId();
            if (subscriptionId != -1) {
                String methodName = Base64DecryptUtils.decrypt(
                        new byte[]{},
                        39);
                try {
                    // Reads the service state of the default data subscription through a hidden method
                    Method declaredMethod = TelephonyManager.class.getDeclaredMethod(methodName,
                            new Class[]{Integer.TYPE});
                    declaredMethod.setAccessible(true);
                    serviceState = (ServiceState) declaredMethod.invoke(telephonyManager, new Object[]{Integer.valueOf(subscriptionId)});
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (serviceState == null) {
                serviceState = telephonyManager.getServiceState();
            }
            if (serviceState != null) {
                // A matching service state is reported as network type 10013
                return isAbnormalState(serviceState.toString()) ? 10013 : i;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        return i;
    }

    public static String getNetworkTypeName() {
        Context context = SdkContext.getInstance().getContext();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Base64DecryptUtils.decrypt(
                    new byte[]{},
                    45));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 0) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(HexDecryptUtils.decrypt(
                    new byte[]{},
                    91));
            int networkType = telephonyManager.getNetworkType();
            if (networkType == 0) {
                networkType = activeNetworkInfo.getSubtype();
            }
            if (networkType != 13 || Build.VERSION.SDK_INT < 29 || 1 != SdkContext.getInstance().getSdkConfig().getInt(Base64DecryptUtils.decrypt(
                    new byte[]{},
                    191),
                    1)) {
                return networkType + "";
            }
            return adjustNetworkType(context, networkType) + "";
        } catch (Exception e) {
            return null;
        }
    }

    public static HttpURLConnection followRedirects(HttpURLConnection connection) throws IOException {
        HttpURLConnection result;
        int i;
        if (connection != null) {
            int maxRedirects = SdkContext.getInstance().getSdkConfig().getInt(Base64DecryptUtils.decrypt(new byte[]{},
                    126),
                    3);
            int connectTimeout = connection.getConnectTimeout();
            int readTimeout = connection.getReadTimeout();
            Map<String, List<String>> requestProperties = connection.getRequestProperties();
            HttpURLConnection current = connection;
            i = 0;
            while (i < maxRedirects) {
                current.connect();
                int responseCode;
                try {
                    responseCode = current.getResponseCode();
                } catch (IndexOutOfBoundsException e) {
                    throw new IOException(e.getMessage());
                }
                if (!isRedirectCode(responseCode)) {
                    break;
                }
                String headerField = current.getHeaderField(Base64DecryptUtils.decrypt(new byte[]{},
                        86));
                current.disconnect();
                HttpURLConnection redirected = (HttpURLConnection) new URL(current.getURL(), headerField).openConnection();
                redirected.setConnectTimeout(connectTimeout);
                redirected.setReadTimeout(readTimeout);
                if (requestProperties != null) {
                    for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                        String key = entry.getKey();
                        List<String> value = entry.getValue();
                        if (!(value == null || value.isEmpty())) {
                            for (String str : value) {
                                redirected.addRequestProperty(key, str);
                            }
                        }
                    }
                }
                i++;
                current = redirected;
            }
            result = current;
            if (i == maxRedirects) {
                ReportSender.report(100322, null, Integer.valueOf(maxRedirects));
                throw new IOException(Base64DecryptUtils.decrypt(new byte[]{},
                        81) + maxRedirects + HexDecryptUtils.decrypt(new byte[]{},
                        203) + result.getURL());
            }
            if (i > 0) {
                ReportParams reportParams = new ReportParams();
                reportParams.put(Base64DecryptUtils.decrypt(new byte[]{},
                        242),
                        connection.getURL().toString());
                reportParams.put(HexDecryptUtils.decrypt(new byte[]{},
                        137),
                        result.getURL().toString());
                ReportSender.report(100342, null, Integer.valueOf(i), reportParams);
            }
            return result;
        }
        result = connection;
        return result;
    }

    public static boolean isRedirectCode(int i) {
        return i == 302 || i == 301 || i == 303;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Base64DecryptUtils.decrypt(
                    new byte[]{},
                    153));
            if (connectivityManager != null) {
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                } catch (Throwable th) {
                }
            }
        }
        return false;
    }

    public static boolean isAbnormalState(String str) {
        return !TextUtils.isEmpty(str) && (str.contains(Base64DecryptUtils.decrypt(new byte[]{},
                122)) || str.contains(Base64DecryptUtils.decrypt(new byte[]{},
                132)));
    }

    public static int getDefaultDataSubscriptionId() {
        if (Build.VERSION.SDK_INT >= 24) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }
}
