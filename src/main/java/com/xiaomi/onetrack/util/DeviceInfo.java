package com.xiaomi.onetrack.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.base.AppContext;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Facts about the device and the network gate that each request of the tracker passes.
 */
public class DeviceInfo {
    private static final String TAG = "DeviceInfo";
    private static final String REGION_PROPERTY = "ro.product.locale.region";
    private static final String REGION_CHINA = "CN";
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    /**
     * True when the tracker may not go to the network (the host has not allowed it or the privacy
     * policy was not accepted); the tag names the caller in the log.
     */
    public static boolean checkFlag(String tag) {
        boolean blocked = !OneTrack.isNetworkAccessEnabled();
        if (blocked) {
            Logger2.debug(TAG, "network access is not allowed: " + tag);
        }
        return blocked;
    }

    public static boolean isRestricted(String tag) {
        return checkFlag(tag);
    }

    public static boolean isDisabled(String tag) {
        return checkFlag(tag);
    }

    public static boolean isBlocked(String tag) {
        return checkFlag(tag);
    }

    public static String getRegion() {
        return SystemPropertyUtil.get(REGION_PROPERTY, Locale.getDefault().getCountry());
    }

    public static boolean isInternationalSet() {
        return !TextUtils.isEmpty(getRegion());
    }

    public static boolean isInternational() {
        return !REGION_CHINA.equalsIgnoreCase(getRegion());
    }

    public static boolean isInternationalBuild() {
        return isInternational();
    }

    /** Whether the device itself hands out the OAID. */
    public static boolean supportsDeviceOaid() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The mobile network's operator code (MCC+MNC). */
    public static String getNetwork() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionName() {
        return AppContext.getVersion();
    }
}
