package adsdk.core.base.internal.common.utils.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.FileProvider;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import adsdk.core.shared.base.common.util.TextUtil;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.base.internal.common.utils.CacheStore;

@SuppressLint({"MissingPermission", "HardwareIds", "WifiManagerPotentialLeak"})
public final class DeviceUtils {
    public static String failureCount = "";

    public static volatile CacheStore adInfo;

    public static volatile String cache;
    public static volatile String cacheManager;

    /**
     * 缓存最大屏幕尺寸
     */
    public static volatile int enabled = 0;

    /**
     * 缓存最小屏幕尺寸
     */
    public static volatile int closeAd = 0;

    /**
     * 判断某个应用是否已经安装
     *
     * @param context    上下文
     * @param pakageName 应用包名
     * @return true 安装 false 未安装
     */
    public static boolean isInstalled(Context context, String pakageName) {
        PackageInfo packageInfo = getPackageInfo(context, pakageName, 0);
        return packageInfo != null && packageInfo.applicationInfo != null;
    }

    /**
     * px和dp转换
     *
     * @param context Context上下文
     * @param pxValue 要转换的px数量
     * @return 转换后的dp数
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    @SuppressLint("HardwareIds")

    public static String getEncodedDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return Request.encode(deviceId);
        }
        return null;
    }

    public static String getEncodedSecureSetting(Context context) {
        try {
            return Request.encode(Settings.Secure.getString(context.getContentResolver(),
                    Base64DecryptUtils.decrypt(new byte[]{}, 230)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取版本号
     *
     * @param context
     * @param packageName 包名
     * @return -1:未安装，-2 未启用，其他正值为已启用的版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName, 0);
        if (packageInfo == null) {
            return -1;
        }
        if (!packageInfo.applicationInfo.enabled) {
            return -2;
        }
        return packageInfo.versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * 获取设备的userAgent
     *
     * @return 设备的userAgent
     */
    public static String getUserAgent() {
        if (!TextUtil.isEmpty(failureCount)) {
            return failureCount;
        }
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                failureCount = WebSettings
                        .getDefaultUserAgent(AppContextHolder.getContext());
            } else {
                failureCount = new WebView(AppContextHolder.getContext()).getSettings()
                        .getUserAgentString();
            }
        } catch (Exception e) {
        }
        return failureCount;
    }

    /**
     * 获取上下文
     *
     * @return 返回ApplicationContext
     */
    public static Context getAppContext(Context context) {
        return context == null || context.getApplicationContext() == null ? context
                : context.getApplicationContext();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 根据包名启动app，如果未安装应用则启动失败
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return 是否启动成功
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return true;
            }
        } catch (Exception e) {
            Logger3.logWarning(Base64DecryptUtils.decrypt(new byte[]{}, 122),
                    HexDecryptUtils.decrypt(new byte[]{}, 64), e);
        }
        return false;
    }

    /**
     * 判断执行代码的环境是否为主线程
     *
     * @return 是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static float getDensity(Context context) {
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            Logger3.logWarning(HexDecryptUtils.decrypt(new byte[]{}, 36),
                    HexDecryptUtils.decrypt(new byte[]{}, 246), e);
            return -1.0f;
        }
    }

    /**
     * 获取是否是暗黑模式
     *
     * @param context 上下文
     * @return true：暗黑模式
     */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int currentNightMode = context.getApplicationContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            return true; // dark mode
        } else {
            return false;
        }
    }

    public static CacheStore getCacheStore() {
        if (adInfo == null) {
            synchronized (DeviceUtils.class) {
                if (adInfo == null) {
                    adInfo = new CacheStore(HexDecryptUtils.decrypt(new byte[]{}, 42));
                }
            }
        }
        return adInfo;
    }

    public static String getRomType() {
        Logger3.logInfo(HexDecryptUtils.decrypt(new byte[]{}, 76), new Object[]{});
        Logger3.logInfo(Base64DecryptUtils.decrypt(new byte[]{}, 163), new Object[]{});
        if (AdEvent2.options(HexDecryptUtils.decrypt(new byte[]{}, 175))
                != null
                || AdEvent2.options(HexDecryptUtils.decrypt(new byte[]{}, 111)) !=
                null) {
            return Base64DecryptUtils.decrypt(new byte[]{}, 156);

        } else {
            return Base64DecryptUtils.decrypt(new byte[]{}, 188);
        }
    }

    /**
     * 获取设备唯一识别码
     *
     * @param context 上下文
     * @return 唯一识别码
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cache)) {
            cache = getCacheStore().getString(Base64DecryptUtils.decrypt(new byte[]{}, 61),
                    null);
            if (TextUtils.isEmpty(cache)) {
                try {
                    if (context == null || !hasPermission(context)) {
                        return null;
                    }
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 127));
                    if (tm != null) {
                        cache = tm.getDeviceId();
                    }
                    if (!TextUtils.isEmpty(cache)) {
                        getCacheStore().putString(Base64DecryptUtils.decrypt(new byte[]{}, 97),
                                cache);
                    }
                } catch (Exception e) {
                }
            }
        }
        return cache;
    }

    /**
     * 获取设备唯一识别码
     *
     * @return 唯一识别码
     */
    public static String getDeviceIdentifier(Context context) {
        if (TextUtils.isEmpty(cacheManager)) {
            cacheManager = getCacheStore().getString(HexDecryptUtils.decrypt(new byte[]{}, 251), null);
            if (TextUtils.isEmpty(cacheManager)) {
                String macAddress = getMacAddressWithWifi(context);
                if (!TextUtils.isEmpty(macAddress)) {
                    cacheManager = Request.encode(macAddress);
                    getCacheStore().putString(HexDecryptUtils.decrypt(new byte[]{}, 23), cacheManager);

                }
            }
        }
        Logger3.saveValue(Base64DecryptUtils.decrypt(new byte[]{}, 168),
                Base64DecryptUtils.decrypt(new byte[]{}, 118) +
                        cacheManager);
        return cacheManager;
    }

    /**
     * wifi的mac地址
     *
     * @param context 上下文
     * @return mac地址
     */
    public static String getMacAddressWithWifi(Context context) {
        String macAddress = null;
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                macAddress = getNetworkMacAddress();
            } else {
                WifiManager wifi = (WifiManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 76));
                WifiInfo info = wifi.getConnectionInfo();
                macAddress = info.getMacAddress();
            }
        } catch (Exception e) {
            //do nothing
        }
        return macAddress;
    }

    /**
     * 获取网络接口的mac地址
     *
     * @return mac地址
     */
    public static String getNetworkMacAddress() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return mac;
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    continue;
                }
                if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 38),
                        networkInterface.getName())) {
                    byte[] addedSize = networkInterface.getHardwareAddress();
                    if (addedSize == null || addedSize.length <= 0) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : addedSize) {
                        sb.append(String.format(Base64DecryptUtils.decrypt(new byte[]{}, 51),
                                b));
                    }
                    int slash = sb.length();
                    if (slash > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    mac = sb.toString();
                    break;
                }
            }
        } catch (Exception e) {
        }
        return mac;
    }

    public static String getSystemProperty() {
        return AdEvent2.anchorView(Base64DecryptUtils.decrypt(new byte[]{}, 193),
                Base64DecryptUtils.decrypt(new byte[]{}, 208));
    }

    public static String getSystemPropertyDefault() {
        return AdEvent2.anchorView(HexDecryptUtils.decrypt(new byte[]{}, 206), "");
    }

    public static String getSystemPropertyEmpty() {
        return AdEvent2.anchorView(HexDecryptUtils.decrypt(new byte[]{}, 90),
                "");
    }


    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        String lang = AdEvent2.anchorView(HexDecryptUtils.decrypt(new byte[]{}, 28), "");
        if (TextUtils.isEmpty(lang)) {
            lang = Locale.getDefault().getLanguage();
        }
        return lang;
    }

    public static String getLocaleString() {
        return Locale.getDefault() != null ? Locale.getDefault().toString() : "";
    }

    public static String getIncrementalVersion() {
        return TextUtils.isEmpty(Build.VERSION.INCREMENTAL
        ) ? Base64DecryptUtils.decrypt(new byte[]{}, 9) : Build.VERSION.INCREMENTAL;
    }

    public static String getOtherSystemProperty() {
        return AdEvent2.anchorView(Base64DecryptUtils.decrypt(new byte[]{}, 8),
                "");
    }

    public static String getCountryCode() {
        String country = AdEvent2.anchorView(Base64DecryptUtils.decrypt(new byte[]{}, 204),
                "");
        // 任何反射异常都直接返回当前值，不再回退到 Locale
        try {
            if (TextUtils.isEmpty(country)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Class<?> reflectedClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 222));
                    Object listObject = reflectedClass.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 104)).invoke(null);
                    Object count = listObject.getClass().getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 178))
                            .invoke(listObject);
                    if (count instanceof Integer && (Integer) count > 0) {
                        Object firstItem = listObject.getClass().getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 247), int.class).invoke(listObject, 0);
                        Object value = firstItem.getClass().getMethod(HexDecryptUtils.decrypt(new byte[]{}, 248))
                                .invoke(firstItem);
                        if (value instanceof String) {
                            country = (String) value;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(country)) {
                country = Locale.getDefault().getCountry();
            }
        } catch (Exception e) {

        }
        return country;
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context,
                context.getPackageName());
    }

    public static String getVersionName(Context context,
                                        String packageName) {
        PackageInfo packageInfo = getPackageInfo(context,
                packageName, 0);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }


    public static PackageInfo getPackageInfo(Context context,
                                             String packageName, int flags) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                return pm.getPackageInfo(packageName, flags);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取设备的最大边
     *
     * @return 返回设备的最大边
     */
    public static int getMaxScreenSize(Context context) {
        if (enabled == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{},
                        233));
                windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
                enabled = Math.max(outMetrics.heightPixels, outMetrics.widthPixels);
            } else {
                enabled = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            }
        }

        return enabled;
    }

    /**
     * 获取设备的最小边
     *
     * @return 返回设备的最小边
     */
    public static int getMinScreenSize(Context context) {
        if (closeAd == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{},
                        157));
                windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
                closeAd = Math.min(outMetrics.heightPixels, outMetrics.widthPixels);
            } else {
                closeAd = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics()
                        .heightPixels);
            }
        }
        return closeAd;
    }

    public static boolean hasPermission(Context context) {
        // 高于 28 的系统版本直接视为无权限
        if (Build.VERSION.SDK_INT > 28) {
            return false;
        }
        if (Build.VERSION.SDK_INT == 28) {
            String brand = AdEvent2.options(Base64DecryptUtils.decrypt(new byte[]{}, 108));
            if (HexDecryptUtils.decrypt(new byte[]{}, 237).equals(brand)) {
                return context.checkPermission(
                        Base64DecryptUtils.decrypt(new byte[]{}, 171),
                        Process.myPid(),
                        Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return context.checkPermission(
                HexDecryptUtils.decrypt(new byte[]{}, 113),
                Process.myPid(),
                Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean isForeground(Application application) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 165));
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess == null) {
                continue;
            }
            String processName = appProcess.processName;
            if (TextUtils.isEmpty(processName)) {
                continue;
            }
            if (TextUtils.equals(processName, application.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static void installApk(Context context, String path) {
        try {
            Logger3.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 118),
                    HexDecryptUtils.decrypt(new byte[]{}, 142));
            Intent intent = new Intent(HexDecryptUtils.decrypt(new byte[]{}, 185));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() +
                                    Base64DecryptUtils.decrypt(new byte[]{}, 38),
                            new File(path));
                    intent.setDataAndType(uri, HexDecryptUtils.decrypt(new byte[]{}, 204));
                } catch (Exception e) {
                    Logger3.logWarning(HexDecryptUtils.decrypt(new byte[]{17, 127, 27, 105, 6, 111, 11, 94, 42, 67, 47, 92},
                                    80),
                            Base64DecryptUtils.decrypt(new byte[]{}, 86), e);
                    return;
                }


            } else {
                intent.setDataAndType(Uri.fromFile(new File(path)), HexDecryptUtils.decrypt(new byte[]{},
                        141));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger3.logError(HexDecryptUtils.decrypt(new byte[]{}, 64),
                    HexDecryptUtils.decrypt(new byte[]{},
                            180),
                    e);
        }
    }

    /**
     * 获取应用包名
     *
     * @param context 上下文
     * @return 包名
     */
    public static String getPackageNameSafe(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
