/*
 * Gathers device, package and network facts into public static fields that other classes, such as
 * PrefsDataProvider, read. init(Context) fills most of them in one pass. It sets device info and
 * network type, then a UUID kept in SharedPreferences, then the sign, socket hash, MD5, hash and
 * install id, then the system-app flag and the app's own version code. The fields have no locking,
 * so readers see their empty or null defaults until init has run. Each method first offers the
 * call to PatchProxy and returns the patched result when one handles it. Package lookups turn a
 * missing package into 0, null, false or an empty string instead of throwing.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.channel.v1reader.ChannelUtil;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.log.SocketTouch;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.utils.DeviceInfoUtils;
import com.xiaomi.gamecenter.sdk.utils.HashUtils;
import com.xiaomi.gamecenter.sdk.utils.MD5;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class SdkInfo {
    public static String configKey = HexDecryptUtils.decrypt(new byte[]{}, 139);
    /**
     * Set by init from getSign(uuid) and null until then, or null if the device id came back
     * empty.
     */
    public static String sign;
    /**
     * init sets this from isSystemAppInstalled.
     */
    public static boolean isSystemApp = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * After init, socketHash and socketId hold the same value.
     */
    public static String socketHash = "";
    public static String socketId = "";
    public static String md5Id = "";
    public static String deviceInfo;
    public static String installId = "";
    public static String encryptedId = "";
    public static String networkType = "";
    /**
     * init schedules OaidFetchTask on the work executor only while this is empty.
     */
    public static String channelId;
    public static String uuid = "";
    /**
     * Memo for getChannel. Once it is non-empty, later calls return it without reading preferences
     * again.
     */
    private static String cachedChannel;
    public static String targetPackage = Base64DecryptUtils.decrypt(new byte[]{}, 196);
    /**
     * Own package version code set by init, or 0 when the lookup fails.
     */
    public static int versionCode = 0;

    private SdkInfo() {
    }

    /**
     * Queries with flag 64 (PackageManager.GET_SIGNATURES), yet reads only the version code.
     */
    public static int getVersionCode(Context context, String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context, str}, null, changeQuickRedirect, true, 20, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (result.a) {
            return ((Integer) result.b).intValue();
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(str, 64);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package leaves packageInfo null, which yields 0.
        if (packageInfo == null) {
            return 0;
        }
        // On API 28 and above the long version code is cast to int, keeping only the low 32 bits.
        // For example, 0x100000005 becomes 5.
        return Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }

    /**
     * Unlike getVersionCode, this catches any exception, not only NameNotFoundException, and
     * returns null.
     */
    public static PackageInfo getPackageInfo3(Context context, String str, int i) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context, str, new Integer(i)}, null, changeQuickRedirect, true, 28, new Class[]{Context.class, String.class, Integer.TYPE}, PackageInfo.class);
        if (result.a) {
            return (PackageInfo) result.b;
        }
        try {
            return context.getPackageManager().getPackageInfo(str, i);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSign(String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{str}, null, changeQuickRedirect, true, 18, new Class[]{String.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        // If encoding fails, str keeps its raw value, so the digest is taken over the unencoded
        // input.
        try {
            if (!TextUtils.isEmpty(str)) {
                str = SocketTouch.encode(str);
            }
        } catch (Exception e) {
        }
        // Encoding an empty string gives the suffix. The suffix and a decrypted separator are
        // appended only when that result is non-empty.
        String suffix = SocketTouch.encode("");
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(str)) {
            stringBuffer.append(str);
        }
        if (!TextUtils.isEmpty(suffix)) {
            stringBuffer.append(HexDecryptUtils.decrypt(new byte[]{}, 169)).append(suffix);
        }
        String digest = null;
        try {
            // The text is turned into bytes with a decrypted charset name. If that charset is
            // unsupported the stack trace is printed and null is returned.
            digest = MD5.toHexDigest(stringBuffer.toString().getBytes(Base64DecryptUtils.decrypt(new byte[]{}, 148)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * The same static fields are overwritten each time this runs.
     */
    public static void init(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 17, new Class[]{Context.class}, Void.TYPE);
        if (result.a) {
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            // The fetch runs on a worker thread, so it may finish after init returns.
            AppExecutors.getInstance().getWorkExecutor().execute(new OaidFetchTask(context));
        }
        deviceInfo = DeviceInfoUtils.getDeviceInfo();
        networkType = getNetworkType(context);
        try {
            uuid = getDeviceId(context);
            // The derived ids are computed only from a non-empty uuid. A Throwable inside the try
            // leaves the later ones at their previous values.
            if (!TextUtils.isEmpty(uuid)) {
                sign = getSign(uuid);
                socketHash = getSocketHash(uuid);
                socketId = socketHash;
                md5Id = getMd5(uuid);
                encryptedId = hashValue(uuid);
                installId = getInstallId(context);
            }
        } catch (Throwable th) {
        }
        // These two lookups run even when the try block above failed.
        isSystemApp = isSystemAppInstalled(context);
        versionCode = getVersionCode(context, context.getPackageName());
    }

    /**
     * Returns 0 when targetPackage is not installed.
     */
    public static int getTargetVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 19, new Class[]{Context.class}, Integer.TYPE);
        if (result.a) {
            return ((Integer) result.b).intValue();
        }
        return getVersionCode(context, targetPackage);
    }

    public static String getVersionName(Context context, String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context, str}, null, changeQuickRedirect, true, 27, new Class[]{Context.class, String.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        // Flags 0 request only the basic package info. Both a missing package and a lookup error
        // give null.
        PackageInfo packageInfo = getPackageInfo3(context, str, 0);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    public static String getMd5(String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{str}, null, changeQuickRedirect, true, 22, new Class[]{String.class}, String.class);
        return result.a ? (String) result.b : MD5.getMd5(str);
    }

    public static String getAppVersionName(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 26, new Class[]{Context.class}, String.class);
        return result.a ? (String) result.b : getVersionName(context, context.getPackageName());
    }

    /**
     * Reads str from a private preferences file. If the stored value is absent or empty, it
     * generates a random UUID and stores it under str. Later calls, including after a restart,
     * therefore return the same value.
     */
    private static String getOrCreateUuid(Context context, String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context, str}, null, changeQuickRedirect, true, 32, new Class[]{Context.class, String.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 20), 0);
        String string = sharedPreferences.getString(str, null);
        if (TextUtils.isEmpty(string)) {
            string = String.valueOf(UUID.randomUUID());
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(str, string);
            edit.apply();
        }
        return string;
    }

    public static String hashValue(String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{str}, null, changeQuickRedirect, true, 23, new Class[]{String.class}, String.class);
        return result.a ? (String) result.b : HashUtils.hash(str);
    }

    private static String getSocketHash(String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{str}, null, changeQuickRedirect, true, 21, new Class[]{String.class}, String.class);
        return result.a ? (String) result.b : SocketTouch.encode(str);
    }

    /**
     * Returns false when the checked package is not installed.
     */
    public static boolean isSystemAppInstalled(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 29, new Class[]{Context.class}, Boolean.TYPE);
        if (result.a) {
            return ((Boolean) result.b).booleanValue();
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // flag 1 is ApplicationInfo.FLAG_SYSTEM
            return (packageManager.getPackageInfo(Base64DecryptUtils.decrypt(new byte[]{}, 41), 0).applicationInfo.flags & 1) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Resolves the channel in order: the cached value, then a value stored in ChannelPreference,
     * then ChannelUtil.readChannelId. The value read is stored even when empty. An empty result
     * falls back to a decrypted default, which is cached but not stored.
     */
    public static String getChannel(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 33, new Class[]{Context.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = ChannelPreference.getString(context, HexDecryptUtils.decrypt(new byte[]{}, 225));
            if (TextUtils.isEmpty(cachedChannel)) {
                String readChannelId = ChannelUtil.readChannelId(context);
                ChannelPreference.putString(context, HexDecryptUtils.decrypt(new byte[]{}, 148), readChannelId);
                cachedChannel = readChannelId;
                if (TextUtils.isEmpty(readChannelId)) {
                    cachedChannel = HexDecryptUtils.decrypt(new byte[]{}, 203);
                }
            }
        }
        return cachedChannel;
    }

    /**
     * Returns an empty string when there is no active, connected network or when its type is
     * neither 1 (TYPE_WIFI) nor 0 (TYPE_MOBILE).
     */
    public static String getNetworkType(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 34, new Class[]{Context.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 212))).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == 1) {
                return HexDecryptUtils.decrypt(new byte[]{}, 90);
            }
            if (activeNetworkInfo.getType() == 0) {
                String subtypeName = activeNetworkInfo.getSubtypeName();
                // Logs the subtype name at error level on every mobile lookup.
                Logger.e(Base64DecryptUtils.decrypt(new byte[]{}, 76), HexDecryptUtils.decrypt(new byte[]{}, 57) + subtypeName);
                switch (activeNetworkInfo.getSubtype()) {
                    // Subtypes 1, 2, 4, 7 and 11 (GPRS, EDGE, CDMA, 1xRTT, iDEN) share one label.
                    case 1:
                        return HexDecryptUtils.decrypt(new byte[]{}, 18);
                    case 2:
                        return HexDecryptUtils.decrypt(new byte[]{}, 18);
                    case 4:
                        return HexDecryptUtils.decrypt(new byte[]{}, 18);
                    case 7:
                        return HexDecryptUtils.decrypt(new byte[]{}, 18);
                    case 11:
                        return HexDecryptUtils.decrypt(new byte[]{}, 18);
                    // Subtype 13 is LTE and has its own label.
                    case 13:
                        return HexDecryptUtils.decrypt(new byte[]{}, 131);
                    // Subtypes 3, 5, 6, 8, 9, 10, 12, 14 and 15 (UMTS, the EVDO revisions, HSDPA,
                    // HSUPA, HSPA, eHRPD, HSPA+) share one label.
                    case 3:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 5:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 6:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 8:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 9:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 10:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 12:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 14:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    case 15:
                        return Base64DecryptUtils.decrypt(new byte[]{}, 129);
                    default:
                        // An unlisted subtype is matched by name, ignoring case, against three
                        // decrypted names. A match returns a shared label. Any other name is
                        // returned as reported.
                        return (subtypeName.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 124)) || subtypeName.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 19)) || subtypeName.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 204))) ? HexDecryptUtils.decrypt(new byte[]{}, 190) : subtypeName;
                }
            }
        }
        return "";
    }

    private static String getOwnVersionName(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 24, new Class[]{Context.class}, String.class);
        if (result.a) {
            return (String) result.b;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads the int versionCode field directly on every API level, unlike getVersionCode.
     */
    private static int getOwnVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 25, new Class[]{Context.class}, Integer.TYPE);
        if (result.a) {
            return ((Integer) result.b).intValue();
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Uses getOrCreateUuid with its own decrypted key, so this id is a persisted random UUID like
     * the device id.
     */
    private static String getInstallId(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 30, new Class[]{Context.class}, String.class);
        return result.a ? (String) result.b : getOrCreateUuid(context, HexDecryptUtils.decrypt(new byte[]{}, 141));
    }

    private static String getDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.a(new Object[]{context}, null, changeQuickRedirect, true, 31, new Class[]{Context.class}, String.class);
        return result.a ? (String) result.b : getOrCreateUuid(context, Base64DecryptUtils.decrypt(new byte[]{}, 202));
    }

    /**
     * The context is not read. The same decrypted constant is always returned.
     */
    private static String getLabel(Context context) {
        return Base64DecryptUtils.decrypt(new byte[]{}, 170);
    }
}
