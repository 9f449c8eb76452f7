/*
 * Static getters for the device and package facts an ad request sends: app version, OS type and
 * version, locale, time zone, identifiers, screen metrics and build strings. Most delegate to
 * DeviceUtils, and the rest read Build, TimeZone or the display metrics directly. None of them
 * keeps state, so they can be called in any order.
 */
package adsdk.core.impl.base.common.utils.device;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.TimeZone;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * What an ad request says of the device and of a package.
 */
public final class DeviceProperties {

    public static int getClientVersion() {
        // Reads the version code of the app that hosts the SDK, through the application context
        // held by AppContextHolder.
        return DeviceUtils.getAppVersionCode(AppContextHolder.getContext());
    }

    /** The package's version code and name; an empty object when it is not installed. */
    public static JSONObject describePackage(Context context, String packageName) throws Exception {
        JSONObject json = new JSONObject();
        // Both keys are added together and only when the package is reported installed; an
        // exception from put or from the lookups propagates to the caller.
        if (DeviceUtils.isInstalled(context, packageName)) {
            json.put("versionCode", DeviceUtils.getVersionCode(context, packageName));
            json.put("versionName", DeviceUtils.getVersionName(context, packageName));
        }
        return json;
    }

    public static String getOsType() {
        // This is a constant, so every request reports the OS as android.
        return "android";
    }

    public static String getLanguage() {
        return DeviceUtils.getLanguage();
    }

    public static String getCountry() {
        return DeviceUtils.getCountryCode();
    }

    public static String getTimeZone() {
        // This is the default zone's region ID, such as "Europe/Paris", not an offset.
        return TimeZone.getDefault().getID();
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getEncodedDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceUtils.getEncodedSecureSetting(context);
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static String getSerial(Context context) {
        // Build.SERIAL is read only when DeviceUtils.hasPermission is true; otherwise the result
        // is null, so callers must accept a null serial.
        return DeviceUtils.hasPermission(context) ? Build.SERIAL : null;
    }

    public static String getBuildFlavor() {
        return DeviceUtils.getRomType();
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtils.getScreenHeight(context);
    }

    public static float getScreenDensity(Context context) {
        return DeviceUtils.getDensity(context);
    }

    public static int getScreenDpi(Context context) {
        // Unlike getScreenDensity, this reads densityDpi straight from the display metrics, giving
        // a dots-per-inch value such as 480 rather than a scale factor.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildVersion() {
        return DeviceUtils.getIncrementalVersion();
    }

    public static String getRomVersion() {
        return DeviceUtils.getSystemProperty();
    }

    public static String getSystemBuild() {
        // Build.DISPLAY is the build's display ID, a different string from the incremental version
        // that getBuildVersion reports.
        return Build.DISPLAY;
    }
}
