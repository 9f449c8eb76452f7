package com.xiaomi.onetrack.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceUtil {

    public static final int imeiLength = 15;
    public static final int minSubscriberIdLength = 6;
    private static final String placeholderStringA = null;
    private static final String placeholderStringB = null;
    private static final String deviceIdCompatibilityKey;
    private static final int imeiMaxLength = 15;
    private static final int meidLength = 14;

    private static Method fallbackHashMethod;
    private static Object oaidServiceInstance;

    static {
        try {
            Class<?> claz = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 51));
            fallbackHashMethod = claz.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 84), String.class);
        } catch (Throwable e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 76), HexDecryptUtils.decrypt(new byte[]{}, 243)+e.getMessage());
        }

        try {
            Class<?> oaidService = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 65));
            Method getInstance = oaidService.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 188));
            oaidServiceInstance = getInstance.invoke(null);
            getImeiListMethod = oaidService.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 52));
            getOaidListMethod = oaidService.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 212));
            getOaidByIndexMethod = oaidService.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 1), int.class);
        } catch (Throwable ignore) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 89), Base64DecryptUtils.decrypt(new byte[]{}, 228)+ignore.getMessage());
        }

        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Class<?> telephonySubscriberId = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 132));
                getSubscriberIdMethod = telephonySubscriberId.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 79), int.class);
            }
        } catch (Throwable ignore) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 204), HexDecryptUtils.decrypt(new byte[]{}, 67)+ignore.getMessage());
        }

        deviceIdCompatibilityKey = HexDecryptUtils.decrypt(new byte[]{}, 113);
    }

    private static String primaryDeviceId;
    private static Boolean cachedIsReferenceSigned;
    private static String cachedRomName;
    private static String cachedSerial;
    private static String cachedSettingsValue;
    private static String cachedGaid;
    private static String cachedHashedDeviceIdMd5;
    private static String cachedHashedOaidSha1;
    private static String cachedHashedPrimaryIdSha1;
    private static String cachedHashedSerialSha1;
    private static String cachedHashedSerialMd5;
    private static String cachedHashedDeviceIdSha1;
    private static String cachedHashedSecondaryIdSha1;
    private static String cachedDeviceType;

    private static Method getOaidListMethod;

    private static volatile boolean deviceIdsLoaded;
    private static volatile List<String> loadedDeviceIds;
    private static Method getSubscriberIdMethod;

    private static Method getOaidByIndexMethod;
    private static volatile String firstDeviceId;
    private static volatile String secondDeviceId;
    private static String cachedHashedDeviceIdMd5A;
    private static String cachedHashedImei2Md5;
    private static String cachedSecondaryIdUnused;
    private static String cachedHashedPrimaryIdMd5;

    private static Method getImeiListMethod;

    private static String getPrimaryDeviceId(Context context) {
        if (!TextUtils.isEmpty(primaryDeviceId)) {
            return primaryDeviceId;
        }
        readDeviceIdList(context);
        if (!TextUtils.isEmpty(primaryDeviceId)) {
            return primaryDeviceId;
        }
        return "";
    }

    private static List<String> readImeiListReflective(Context context) {
        if (getSubscriberIdMethod == null) {
            return null;
        }
        try {
            List<String> deviceIds = new ArrayList<>();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 15));
            String id1 = (String) getSubscriberIdMethod.invoke(telephonyManager, 0);
            if (isValidImei(id1)) deviceIds.add(id1);
            if (isDualSimDevice()) {
                String id2 = (String) getSubscriberIdMethod.invoke(telephonyManager, 1);
                if (isValidImei(id2)) deviceIds.add(id2);
            }
            return deviceIds;
        } catch (Exception e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 149), Base64DecryptUtils.decrypt(new byte[]{}, 70)+ e.getMessage());
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    private static List<String> readDeviceIdsLegacy(Context context) {
        try {
            List<String> deviceIds = new ArrayList<>();
            Class<?> phoneCompat = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 94));
            if (!isDualSimDevice()) {
                Method getDefaultSlot = phoneCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 153));
                TelephonyManager tm = (TelephonyManager) getDefaultSlot.invoke(null);
                String id = tm.getDeviceId();
                if (isValidImei(id)) deviceIds.add(id);
                return deviceIds;
            } else {
                Method getSlot1 = phoneCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 164), int.class);
                TelephonyManager tm1 = (TelephonyManager) getSlot1.invoke(null, 0);
                String id1 = tm1.getDeviceId();
                Method getSlot2 = phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 127), int.class);
                TelephonyManager tm2 = (TelephonyManager) getSlot2.invoke(null, 1);
                String id2 = tm2.getDeviceId();
                if (isValidImei(id1)) deviceIds.add(id1);
                if (isValidImei(id2)) deviceIds.add(id2);
                return deviceIds;
            }
        } catch (Throwable ignore) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 54), Base64DecryptUtils.decrypt(new byte[]{}, 15)+ignore.getMessage());
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    private static List<String> readDeviceIdList(Context context) {
        if (PermissionUtil.canReadDeviceId(context)) {
            if (getOaidListMethod != null) {
                try {
                    List<String> ids = (List<String>) getOaidListMethod.invoke(oaidServiceInstance);
                    if (ids != null && ids.size() > 0 && !containsInvalidMeid(ids)) {
                        Collections.sort(ids);
                        primaryDeviceId = ids.get(0);
                        return ids;
                    }
                } catch (Exception e) {
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 196), HexDecryptUtils.decrypt(new byte[]{}, 253)+e.getMessage());
                }
            }

            try {
                Class<?> buildClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 222));
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 236));
                String id = null;
                if (buildClass != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Method getMeidMethod = buildClass.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 230));
                        if (getMeidMethod != null) id = (String) getMeidMethod.invoke(tm);
                    } else {
                        Method getDeviceIdMethod = buildClass.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 234));
                        if (getDeviceIdMethod != null) id = (String) getDeviceIdMethod.invoke(tm);
                    }
                }
                if (isValidMeid(id)) {
                    List<String> deviceIds = new ArrayList<>();
                    deviceIds.add(id);
                    primaryDeviceId = id;
                    return deviceIds;
                }
            } catch (Throwable ignore) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 84), Base64DecryptUtils.decrypt(new byte[]{}, 16)+ignore.getMessage());
            }
        }
        return null;
    }

    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isSignedOrTelevision(Context context) {
        if (RomUtil.matchesReferenceSignature(context)) return true;
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String encryptString(String input) {
        return hashWithReflection(input);
    }

    public static String getHashedDeviceIdMd5(Context context) {
        if (!TextUtils.isEmpty(cachedHashedDeviceIdMd5)) return cachedHashedDeviceIdMd5;
        String firstId = getFirstDeviceId(context);
        if (!TextUtils.isEmpty(firstId)) {
            cachedHashedDeviceIdMd5 = DigestUtil.hashHex(firstId);
            return cachedHashedDeviceIdMd5;
        }
        return "";
    }

    public static String getHashedDeviceIdSha1(Context context) {
        if (!TextUtils.isEmpty(cachedHashedDeviceIdSha1)) return cachedHashedDeviceIdSha1;
        String firstId = getFirstDeviceId(context);
        if (!TextUtils.isEmpty(firstId)) {
            cachedHashedDeviceIdSha1 = DigestUtil.hashHexString(firstId);
            return cachedHashedDeviceIdSha1;
        }
        return "";
    }

    public static String getHashedPrimaryIdMd5(Context context) {
        if (!TextUtils.isEmpty(cachedHashedDeviceIdMd5A)) return cachedHashedDeviceIdMd5A;
        String firstId = getFirstDeviceId(context);
        if (!TextUtils.isEmpty(firstId)) {
            cachedHashedDeviceIdMd5A = DigestUtil.digestHex(firstId);
            return cachedHashedDeviceIdMd5A;
        }
        return "";
    }

    public static String getPrimaryIdFromList(Context context) {
        if (!TextUtils.isEmpty(secondDeviceId)) return secondDeviceId;
        readDeviceIds(context);
        if (!TextUtils.isEmpty(secondDeviceId)) return secondDeviceId;
        return "";
    }

    public static String getHashedOaidSha1(Context context) {
        if (!TextUtils.isEmpty(cachedHashedOaidSha1)) return cachedHashedOaidSha1;
        String id = getPrimaryIdFromList(context);
        if (!TextUtils.isEmpty(id)) {
            cachedHashedOaidSha1 = DigestUtil.hashHex(id);
            return cachedHashedOaidSha1;
        }
        return "";
    }

    public static String getHashedImei2Md5(Context context) {
        if (!TextUtils.isEmpty(cachedHashedSecondaryIdSha1)) return cachedHashedSecondaryIdSha1;
        String id = getPrimaryIdFromList(context);
        if (!TextUtils.isEmpty(id)) {
            cachedHashedSecondaryIdSha1 = DigestUtil.hashHexString(id);
            return cachedHashedSecondaryIdSha1;
        }
        return "";
    }

    public static String getHashedImei2Sha1(Context context) {
        if (!TextUtils.isEmpty(cachedHashedImei2Md5)) return cachedHashedImei2Md5;
        String id = getPrimaryIdFromList(context);
        if (!TextUtils.isEmpty(id)) {
            cachedHashedImei2Md5 = DigestUtil.digestHex(id);
            return cachedHashedImei2Md5;
        }
        return "";
    }

    public static String getHashedPrimaryIdSha1(Context context) {
        if (!TextUtils.isEmpty(cachedHashedPrimaryIdSha1)) return cachedHashedPrimaryIdSha1;
        String deviceId = getPrimaryDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            cachedHashedPrimaryIdSha1 = DigestUtil.hashHex(deviceId);
            return cachedHashedPrimaryIdSha1;
        }
        return "";
    }

    public static String getHashedPrimaryIdSha1Alt(Context context) {
        if (!TextUtils.isEmpty(cachedHashedPrimaryIdMd5)) return cachedHashedPrimaryIdMd5;
        String deviceId = getPrimaryDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            cachedHashedPrimaryIdMd5 = DigestUtil.hashHexString(deviceId);
            return cachedHashedPrimaryIdMd5;
        }
        return "";
    }

    public static String getRomName(Context context) {
        if (!TextUtils.isEmpty(cachedRomName)) return cachedRomName;
        String version = RomUtil.getRomVersion(context);
        if (!TextUtils.isEmpty(version)) {
            cachedRomName = version;
            return version;
        }
        return "";
    }

    public static String getSerialNumber(Context context) {
        if (!TextUtils.isEmpty(cachedSerial)) return cachedSerial;
        String serial = readSerial(context);
        if (!TextUtils.isEmpty(serial)) {
            cachedSerial = serial;
            return serial;
        }
        return "";
    }

    public static String getHashedSerialMd5(Context context) {
        if (!TextUtils.isEmpty(cachedHashedSerialSha1)) return cachedHashedSerialSha1;
        String sn = getSerialNumber(context);
        if (!TextUtils.isEmpty(sn)) {
            cachedHashedSerialSha1 = DigestUtil.hashHex(sn);
            return cachedHashedSerialSha1;
        }
        return "";
    }

    public static String getHashedSerialSha1(Context context) {
        if (!TextUtils.isEmpty(cachedHashedSerialMd5)) return cachedHashedSerialMd5;
        String sn = getSerialNumber(context);
        if (!TextUtils.isEmpty(sn)) {
            cachedHashedSerialMd5 = DigestUtil.hashHexString(sn);
            return cachedHashedSerialMd5;
        }
        return "";
    }

    public static String getSettingsValue(Context context) {
        if (!TextUtils.isEmpty(cachedSettingsValue)) return cachedSettingsValue;
        try {
            Uri uri = Uri.parse(HexDecryptUtils.decrypt(new byte[]{}, 74));
            String type = context.getContentResolver().getType(uri);
            if (!TextUtils.isEmpty(type)) {
                cachedSettingsValue = type;
                return type;
            }
            Class<?> cls = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 134));
            Method m = cls.getDeclaredMethod(Base64DecryptUtils.decrypt(new byte[]{}, 77), ContentResolver.class);
            Object v = m.invoke(null, context.getContentResolver());
            if (v instanceof String && !TextUtils.isEmpty((String) v)) {
                cachedSettingsValue = (String) v;
                return cachedSettingsValue;
            }
        } catch (Throwable ignore) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 63), Base64DecryptUtils.decrypt(new byte[]{}, 217)+ignore.getMessage());
        }
        return "";
    }

    public static String getGaid(Context context) {
        if (!TextUtils.isEmpty(cachedGaid)) return cachedGaid;
        if (GAIDClient.isLimitAdTrackingEnabled(context)) return "";
        String gaid = GAIDClient.getAdvertisingId(context);
        if (!TextUtils.isEmpty(gaid)) {
            cachedGaid = gaid;
            return gaid;
        }
        return "";
    }

    public static List<String> getHashedDeviceIdList(Context context) {
        List<String> ids = readDeviceIds(context);
        List<String> hashed = new ArrayList<>();
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                if (!TextUtils.isEmpty(id)) hashed.add(i, DigestUtil.hashHex(id));
            }
        }
        return hashed;
    }

    @SuppressLint("MissingPermission")
    public static List<String> readDeviceIds(Context context) {
        List<String> ids = null;
        if (PermissionUtil.canReadDeviceId(context)) {
            if (deviceIdsLoaded) return loadedDeviceIds;
            ids = readOaidList();
            if (ids == null || ids.isEmpty()) {
                if (Build.VERSION.SDK_INT >= 21) ids = readImeiListReflective(context);
                else ids = readDeviceIdsLegacy(context);
            }
            loadedDeviceIds = ids;
            deviceIdsLoaded = true;
        }
        if (ids != null && !ids.isEmpty()) {
            Collections.sort(ids);
            firstDeviceId = ids.get(0);
            if (ids.size() >= 2) secondDeviceId = ids.get(1);
        }
        return ids;
    }

    public static String getSortedHashedDeviceIds(Context context) {
        try {
            List<String> ids = readDeviceIdList(context);
            if (ids != null) {
                Collections.sort(ids, new DeviceIdComparator());
                for (int i = 0; i < ids.size(); i++) ids.set(i, DigestUtil.hashString(ids.get(i)));
                return ids.toString();
            }
        } catch (Throwable e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 247), Base64DecryptUtils.decrypt(new byte[]{}, 26), e);
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static List<String> readSubscriberIds(Context context) {
        if (!PermissionUtil.canReadPhoneState(context)) return null;
        List<String> subscriberIds = new ArrayList<>();
        try {
            if (isDualSimDevice()) {
                Class<?> phoneCompat = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 212));
                String sub1 = null, sub2 = null;
                if (Build.VERSION.SDK_INT >= 22) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 113));
                    SubscriptionManager sm = (SubscriptionManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 208));
                    Class<?> smCompat = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 71));
                    if (Build.VERSION.SDK_INT < 29) {
                        sub1 = readSimSlotsApi21(phoneCompat, smCompat, tm, sm)[0];
                        sub2 = readSimSlotsApi21(phoneCompat, smCompat, tm, sm)[1];
                    } else {
                        sub1 = readSimSlotsApi29(phoneCompat, smCompat, tm, sm)[0];
                        sub2 = readSimSlotsApi29(phoneCompat, smCompat, tm, sm)[1];
                    }
                } else {
                    Method m1 = phoneCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 242), int.class);
                    TelephonyManager tm0 = (TelephonyManager) m1.invoke(null, 0);
                    sub1 = tm0.getSubscriberId();
                    Method m2 = phoneCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 239), int.class);
                    TelephonyManager tm1 = (TelephonyManager) m2.invoke(null, 1);
                    sub2 = tm1.getSubscriberId();
                }
                subscriberIds.add(!isValidSubscriberId(sub1) ? "" : sub1);
                subscriberIds.add(!isValidSubscriberId(sub2) ? "" : sub2);
                return subscriberIds;
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 107));
                String sub = tm.getSubscriberId();
                if (isValidSubscriberId(sub)) subscriberIds.add(sub);
                return subscriberIds;
            }
        } catch (SecurityException e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 211), HexDecryptUtils.decrypt(new byte[]{}, 112));
        } catch (Throwable t) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 175), HexDecryptUtils.decrypt(new byte[]{}, 199)+ t.getMessage());
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String readSerial(Context context) {
        String serial = null;
        if (Build.VERSION.SDK_INT >= 26) {
            if (PermissionUtil.canReadPhoneState(context)) {
                try {
                    Class<?> buildClass = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 101));
                    Method getSerial = buildClass.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 208));
                    if (getSerial != null) serial = (String) getSerial.invoke(null);
                } catch (Throwable t) {
                    Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 151), Base64DecryptUtils.decrypt(new byte[]{}, 115)+ t.getMessage());
                    serial = null;
                }
            }
        } else {
            serial = Build.SERIAL;
        }
        if (!TextUtils.isEmpty(serial) && !HexDecryptUtils.decrypt(new byte[]{}, 31).equals(serial)) {
            cachedSerial = serial;
            return serial;
        }
        return "";
    }

    public static String getHashedSubscriberIds(Context context) {
        try {
            List<String> subscriberIds = readSubscriberIds(context);
            if (subscriberIds != null) {
                for (int i = 0; i < subscriberIds.size(); i++) subscriberIds.set(i, DigestUtil.hashString(subscriberIds.get(i)));
                return subscriberIds.toString();
            }
        } catch (Throwable t) {
            Logger2.error(Logger2.tag(HexDecryptUtils.decrypt(new byte[]{}, 237)), Base64DecryptUtils.decrypt(new byte[]{}, 32), t);
        }
        return "";
    }

    public static String getDeviceType(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceType)) return cachedDeviceType;
        if (hasFeatureFlag()) {
            cachedDeviceType = HexDecryptUtils.decrypt(new byte[]{}, 139);
            return cachedDeviceType;
        }
        if (isSignedOrTelevision(context)) {
            cachedDeviceType = HexDecryptUtils.decrypt(new byte[]{}, 176);
            return cachedDeviceType;
        }
        String defaultType = HexDecryptUtils.decrypt(new byte[]{}, 104);
        return defaultType;
    }

    public static boolean isReferenceSignedDevice(Context context) {
        if (cachedIsReferenceSigned == null) cachedIsReferenceSigned = RomUtil.matchesReferenceSignature(context);
        return cachedIsReferenceSigned;
    }

    public static String getOaid(Context context) {
        return OaidManager.getInstance().getOaid(context);
    }

    public static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 8));
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17) display.getRealSize(size);
        else display.getSize(size);
        return String.format(HexDecryptUtils.decrypt(new byte[]{}, 208), size.y, size.x);
    }

    public static String getFirstDeviceId(Context context) {
        if (!TextUtils.isEmpty(firstDeviceId)) return firstDeviceId;
        readDeviceIds(context);
        if (!TextUtils.isEmpty(firstDeviceId)) return firstDeviceId;
        return "";
    }

    private static String hashWithReflection(String input) {
        try {
            if (fallbackHashMethod != null) {
                Object res = fallbackHashMethod.invoke(null, input);
                return String.valueOf(res);
            }
        } catch (Exception e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 94), Base64DecryptUtils.decrypt(new byte[]{}, 77)+ e.getMessage());
        }
        return null;
    }

    private static boolean isValidImei(String imei) {
        return imei != null && imei.length() == imeiMaxLength && !imei.matches(Base64DecryptUtils.decrypt(new byte[]{}, 10));
    }

    private static boolean isValidMeid(String meid) {
        return meid != null && meid.length() == meidLength && !meid.matches(Base64DecryptUtils.decrypt(new byte[]{}, 54));
    }

    private static boolean isValidSubscriberId(String s) {
        return s != null && s.length() >= minSubscriberIdLength && s.length() <= imeiLength && !s.matches(HexDecryptUtils.decrypt(new byte[]{}, 195));
    }

    public static String getSystemDeviceId() {
        try {
            String res = hashWithReflection(Base64DecryptUtils.decrypt(new byte[]{}, 164));
            if (TextUtils.isEmpty(res)) return getModel();
            return res;
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 228), Base64DecryptUtils.decrypt(new byte[]{}, 205), e);
        }
        return "";
    }

    public static String getSystemDevice() {
        try {
            String res = SystemPropertyUtil.get(HexDecryptUtils.decrypt(new byte[]{}, 216), "");
            if (TextUtils.isEmpty(res)) return Build.DEVICE;
            return res;
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 95), HexDecryptUtils.decrypt(new byte[]{}, 120), e);
        }
        return "";
    }

    public static String getSystemProperty() {
        return SystemPropertyUtil.get(HexDecryptUtils.decrypt(new byte[]{}, 150), "");
    }

    public static String getSystemPropertyAlt() {
        try {
            String res = SystemPropertyUtil.get(Base64DecryptUtils.decrypt(new byte[]{}, 128), "");
            return res;
        } catch (Exception e) {
            Logger2.error(Logger2.tag(Base64DecryptUtils.decrypt(new byte[]{}, 73)), HexDecryptUtils.decrypt(new byte[]{}, 224), e);
        }
        return "";
    }

    public static long getTotalStorageGb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
        long availableBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getBlockCountLong() : stat.getBlockCount();
        return blockSize * availableBlocks / (1024 * 1024 * 1024);
    }

    public static String getTotalStorageText() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
        long availableBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getBlockCountLong() : stat.getBlockCount();
        long totalBytes = blockSize * availableBlocks;
        return String.format(HexDecryptUtils.decrypt(new byte[]{}, 19), roundUpToGigabytes(totalBytes));
    }

    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
        long availableBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks();
        return formatBytesScaled(blockSize * availableBlocks);
    }

    public static class RomUtil {

        private static final Signature referenceSignature;
        private static Signature[] cachedSignatures;
        private static final String romPropertyKeyA;
        private static final String romPropertyKeyB;
        private static final String romPropertyKeyC;
        private static final String romPropertyKeyD;
        private static final String romPropertyKeyE;

        static {
            referenceSignature = new Signature(Base64DecryptUtils.decrypt(new byte[]{}, 233));
            romPropertyKeyA = HexDecryptUtils.decrypt(new byte[]{}, 180);
            romPropertyKeyB = Base64DecryptUtils.decrypt(new byte[]{}, 11);
            romPropertyKeyC = HexDecryptUtils.decrypt(new byte[]{}, 126);
            romPropertyKeyD = HexDecryptUtils.decrypt(new byte[]{}, 135);
            romPropertyKeyE = Base64DecryptUtils.decrypt(new byte[]{}, 77);
        }

        private RomUtil() {
        }

        public static boolean matchesReferenceSignature(Context context) {
            if (cachedSignatures == null) {
                Signature s = getPackageSignature(context);
                cachedSignatures = new Signature[]{s};
            }
            return cachedSignatures[0] != null && cachedSignatures[0].equals(referenceSignature);
        }

        public static String getRomVersion(Context context) {
            String productName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    ContentResolver cr = context.getContentResolver();
                    productName = Settings.Global.getString(cr, HexDecryptUtils.decrypt(new byte[]{}, 158));
                    if (!TextUtils.isEmpty(productName)) return productName;
                } catch (Exception ignore) {
                }
            }

            try {
                String device = Build.PRODUCT;
                String propertyValue = encryptString(HexDecryptUtils.decrypt(new byte[]{}, 150));
                String romProp = readRomProperty();
                boolean useAlternatePath = TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 100), romProp)
                        && (!Base64DecryptUtils.decrypt(new byte[]{}, 149).equals(device)
                        && !HexDecryptUtils.decrypt(new byte[]{}, 186).equals(device))
                        || HexDecryptUtils.decrypt(new byte[]{}, 159).equals(device)
                        || Base64DecryptUtils.decrypt(new byte[]{}, 105).equals(device);

                if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 199), device)) {
                    productName = encryptString(Base64DecryptUtils.decrypt(new byte[]{}, 218));
                } else if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 232), device)
                        && TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 39), propertyValue)
                        || TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 196), device)) {
                    productName = readFirstLine(HexDecryptUtils.decrypt(new byte[]{}, 39));
                } else if (useAlternatePath) {
                    productName = readFirstLine(HexDecryptUtils.decrypt(new byte[]{}, 102));
                } else {
                    productName = readFirstLine(HexDecryptUtils.decrypt(new byte[]{}, 245));
                }

                if (!TextUtils.isEmpty(productName)) return productName.trim();
                return "";
            } catch (Exception e) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 214), Base64DecryptUtils.decrypt(new byte[]{}, 199), e);
            }
            return "";
        }

        private static Signature getPackageSignature(Context context) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(Base64DecryptUtils.decrypt(new byte[]{}, 23), PackageManager.GET_SIGNATURES);
                return firstSignature(pi);
            } catch (Exception ignore) {
            }
            return null;
        }

        private static Signature firstSignature(PackageInfo pi) {
            if (pi != null && pi.signatures != null && pi.signatures.length > 0) return pi.signatures[0];
            return null;
        }

        private static String readFirstLine(String path) {
            String res = "";
            BufferedReader br = null;

            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(path)), 512);
                String line = br.readLine();
                if (line != null) res += line;
            } catch (Exception e) {
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 251), Base64DecryptUtils.decrypt(new byte[]{}, 46), e);
            } finally {
                IoUtils.closeQuietly(br);
            }

            return res;
        }

        private static String readRomProperty() {
            String val = "";
            try {
                Class<?> versionClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 36));
                Object versionInstance = versionClass.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 178)).invoke(versionClass);
                int currentValue = Integer.parseInt(String.valueOf(versionClass.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 232)).invoke(versionInstance)));

                Class<?> codesClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 214));
                // each constant is read only when the previous ones did not match
                if (currentValue == Integer.parseInt(String.valueOf((Object) readStaticField(codesClass, HexDecryptUtils.decrypt(new byte[]{}, 121))))) {
                    val = HexDecryptUtils.decrypt(new byte[]{}, 45);
                } else if (currentValue == Integer.parseInt(String.valueOf((Object) readStaticField(codesClass, HexDecryptUtils.decrypt(new byte[]{}, 73))))) {
                    val = Base64DecryptUtils.decrypt(new byte[]{}, 72);
                } else if (currentValue == Integer.parseInt(String.valueOf((Object) readStaticField(codesClass, HexDecryptUtils.decrypt(new byte[]{}, 50))))) {
                    val = Base64DecryptUtils.decrypt(new byte[]{}, 94);
                } else if (currentValue == Integer.parseInt(String.valueOf((Object) readStaticField(codesClass, HexDecryptUtils.decrypt(new byte[]{}, 73))))) {
                    val = HexDecryptUtils.decrypt(new byte[]{}, 108);
                }
            } catch (Throwable e) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 237), HexDecryptUtils.decrypt(new byte[]{}, 174)+ e.getMessage());
            }
            return val;
        }

        private static <T> T readStaticField(Class<?> cls, String fieldName) {
            T val = null;
            try {
                Field f = cls.getDeclaredField(fieldName);
                f.setAccessible(true);
                val = (T) f.get(null);
            } catch (Exception e) {
                Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 192), HexDecryptUtils.decrypt(new byte[]{}, 55), e);
            }
            return val;
        }
    }

    public static class GAIDClient {
        private static final String emptyKey;

        static {
            emptyKey = null;
        }

        private GAIDClient() {
        }

        public static String getAdvertisingId(Context context) {
            if (!isServicePackageInstalled(context)) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 255), HexDecryptUtils.decrypt(new byte[]{}, 107));
                return "";
            }

            AdvertisingConnection conn = new AdvertisingConnection();
            try {
                Intent intent = new Intent(Base64DecryptUtils.decrypt(new byte[]{}, 144));
                intent.setPackage(HexDecryptUtils.decrypt(new byte[]{}, 45));
                if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    AdvertisingInterface iface = new AdvertisingInterface(conn.waitForBinder());
                    String adId = iface.getAdvertisingIdFromBinder();
                    return adId;
                } else {
                    return "";
                }
            } catch (Exception e) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 185), HexDecryptUtils.decrypt(new byte[]{}, 183), e);
                return "";
            } finally {
                context.unbindService(conn);
            }
        }

        public static boolean isLimitAdTrackingEnabled(Context context) {
            if (!isServicePackageInstalled(context)) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 136), Base64DecryptUtils.decrypt(new byte[]{}, 253));
                return false;
            }

            AdvertisingConnection conn = new AdvertisingConnection();
            try {
                Intent intent = new Intent(Base64DecryptUtils.decrypt(new byte[]{}, 249));
                intent.setPackage(Base64DecryptUtils.decrypt(new byte[]{}, 90));
                if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    AdvertisingInterface iface = new AdvertisingInterface(conn.waitForBinder());
                    return iface.queryTrackingLimited(true);
                } else {
                    return false;
                }
            } catch (Exception e) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 18), Base64DecryptUtils.decrypt(new byte[]{}, 178), e);
                return false;
            } finally {
                context.unbindService(conn);
            }
        }

        private static boolean isServicePackageInstalled(Context context) {
            try {
                context.getPackageManager().getPackageInfo(Base64DecryptUtils.decrypt(new byte[]{}, 96), 16384);
                return true;
            } catch (PackageManager.NameNotFoundException ignore) {
                return false;
            }
        }

        public static final class AdvertisingConnection implements ServiceConnection {
            private static final int CONNECT_TIMEOUT_MS = 30_000;
            private IBinder serviceBinder;
            private boolean disconnected;

            AdvertisingConnection() {
                this.disconnected = false;
            }

            public IBinder waitForBinder() throws InterruptedException {
                if (serviceBinder != null) return serviceBinder;
                if (serviceBinder == null && !disconnected) {
                    synchronized (this) {
                        wait(CONNECT_TIMEOUT_MS);
                        if (serviceBinder == null) {
                            throw new InterruptedException(HexDecryptUtils.decrypt(new byte[]{}, 153));
                        }
                    }
                }
                return serviceBinder;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                synchronized (this) {
                    serviceBinder = service;
                    notifyAll();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                disconnected = true;
                serviceBinder = null;
            }
        }

        public static final class AdvertisingInterface implements IInterface {
            private IBinder binder;

            public AdvertisingInterface(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            public String getAdvertisingIdFromBinder() throws RemoteException {
                if (binder == null) return "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(HexDecryptUtils.decrypt(new byte[]{}, 243));
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    String val = reply.readString();
                    return val;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean queryTrackingLimited(boolean replyFirst) throws RemoteException {
                if (binder == null) return false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 249));
                    data.writeInt(replyFirst ? 1 : 0);
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    private static boolean isDualSimDevice() {
        if (Base64DecryptUtils.decrypt(new byte[]{}, 140).equals(hashWithReflection(HexDecryptUtils.decrypt(new byte[]{}, 182)))) return true;
        String device = Build.DEVICE;
        return HexDecryptUtils.decrypt(new byte[]{}, 145).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 110).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 146).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 36).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 207).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 124).equals(device)
                || HexDecryptUtils.decrypt(new byte[]{}, 34).equals(device);
    }

    public static void clearCachedProperty() {
        cachedGaid = null;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getHashedBrandId() {
        return hashWithReflection(HexDecryptUtils.decrypt(new byte[]{}, 25));
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private static boolean hasFeatureFlag() {
        try {
            Class<?> buildClass = Class.forName(HexDecryptUtils.decrypt(new byte[]{}, 77));
            if (buildClass != null) {
                Field flagField = buildClass.getField(HexDecryptUtils.decrypt(new byte[]{}, 250));
                return (boolean) flagField.get(null);
            }
        } catch (Throwable e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 160), Base64DecryptUtils.decrypt(new byte[]{}, 216)+ e.getMessage());
        }

        try {
            Class<?> systemPropClass = Class.forName(Base64DecryptUtils.decrypt(new byte[]{}, 8));
            if (systemPropClass != null) {
                Method getBooleanMethod = systemPropClass.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 30), String.class, boolean.class);
                Object obj = getBooleanMethod.invoke(null, Base64DecryptUtils.decrypt(new byte[]{}, 216), false);
                return (boolean) obj;
            }
        } catch (Throwable e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 93), HexDecryptUtils.decrypt(new byte[]{}, 208)+ e.getMessage());
        }

        return false;
    }

    private static List<String> readOaidList() {
        if (getImeiListMethod != null && !isImeiListBlocked()) {
            try {
                List<String> ids = (List<String>) getImeiListMethod.invoke(oaidServiceInstance);
                if (ids != null && ids.size() > 0 && !containsInvalidImei(ids)) {
                    return ids;
                }
            } catch (Exception e) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 134), Base64DecryptUtils.decrypt(new byte[]{}, 123)+ e.getMessage());
            }
        }
        return null;
    }

    private static boolean isImeiListBlocked() {
        if (Build.VERSION.SDK_INT >= 21) {
            return false;
        }
        String device = Build.DEVICE;
        String property = hashWithReflection(HexDecryptUtils.decrypt(new byte[]{}, 31));
        return HexDecryptUtils.decrypt(new byte[]{}, 94).equals(device)
                || Base64DecryptUtils.decrypt(new byte[]{}, 121).equals(device)
                || HexDecryptUtils.decrypt(new byte[]{}, 90).equals(device)
                && Base64DecryptUtils.decrypt(new byte[]{}, 145).equals(hashWithReflection(Base64DecryptUtils.decrypt(new byte[]{}, 117)))
                || HexDecryptUtils.decrypt(new byte[]{}, 189).equals(property)
                || HexDecryptUtils.decrypt(new byte[]{}, 239).equals(property)
                || HexDecryptUtils.decrypt(new byte[]{}, 90).equals(property)
                || HexDecryptUtils.decrypt(new byte[]{}, 8).equals(property)
                || HexDecryptUtils.decrypt(new byte[]{}, 200).equals(Build.MODEL);
    }

    private static boolean containsInvalidImei(List<String> ids) {
        for (String id : ids) {
            if (!isValidImei(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsInvalidMeid(List<String> ids) {
        for (String id : ids) {
            if (!isValidMeid(id)) {
                return true;
            }
        }
        return false;
    }

    private static String[] readSimSlotsApi21(Class<?> phoneCompat, Class<?> smCompat, TelephonyManager tm, SubscriptionManager sm) {
        String[] subs = new String[2];
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk == 21) {
                long[] subIds = (long[]) smCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 195), int.class).invoke(sm, 0);
                subs[0] = (String) phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 40), long.class).invoke(tm, subIds[0]);
            } else {
                int[] subIds = (int[]) smCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 174), int.class).invoke(sm, 0);
                subs[0] = (String) phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 250), int.class).invoke(tm, subIds[0]);
            }
            // an unusable first id switches to the service lookup for both slots
            if (!isValidSubscriberId(subs[0])) {
                Method byIndex = getOaidByIndexMethod;
                if (byIndex != null) {
                    Object service = oaidServiceInstance;
                    if (service != null) {
                        subs[0] = (String) byIndex.invoke(service, 0);
                        subs[1] = (String) getOaidByIndexMethod.invoke(oaidServiceInstance, 1);
                        return subs;
                    }
                }
            }
            if (sdk == 21) {
                long[] subIds = (long[]) smCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 1), int.class).invoke(sm, 1);
                subs[1] = (String) phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 74), long.class).invoke(tm, subIds[0]);
            } else {
                int[] subIds = (int[]) smCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 243), int.class).invoke(sm, 1);
                subs[1] = (String) phoneCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 92), int.class).invoke(tm, subIds[0]);
            }
        } catch (Exception e) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 23), HexDecryptUtils.decrypt(new byte[]{}, 57)+ e);
        }
        return subs;
    }

    private static String[] readSimSlotsApi29(Class<?> phoneCompat, Class<?> smCompat, TelephonyManager tm, SubscriptionManager sm) {
        String[] subs = new String[2];
        try {
            int[] subIds = (int[]) smCompat.getMethod(HexDecryptUtils.decrypt(new byte[]{}, 99), int.class).invoke(sm, 0);
            if (subIds != null) {
                subs[0] = (String) phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 85), int.class).invoke(tm, subIds[0]);
            }
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 131), Base64DecryptUtils.decrypt(new byte[]{}, 168)+ e);
        }
        try {
            int[] subIds = (int[]) smCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 137), int.class).invoke(sm, 1);
            if (subIds != null) {
                subs[1] = (String) phoneCompat.getMethod(Base64DecryptUtils.decrypt(new byte[]{}, 153), int.class).invoke(tm, subIds[0]);
            }
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 180), Base64DecryptUtils.decrypt(new byte[]{}, 245)+ e);
        }
        return subs;
    }

    public static String getReflectedProperty() {
        return hashWithReflection(HexDecryptUtils.decrypt(new byte[]{}, 5));
    }

    // Rounds a byte count up to a marketed storage size and returns it in gigabytes.
    private static long roundUpToGigabytes(long bytes) {
        long rounded = (bytes >= 8000000000L ? (long) Math.pow(2.0, Math.ceil(Math.log(bytes / 1000000000L) / Math.log(2.0)))
                : bytes / 1000000000L + 1L) * 1000000000L;
        return (rounded < bytes ? nextStorageSize(bytes) : rounded) / 1000000000L;
    }

    public static long formatBytesScaled(long bytes) {
        float value = bytes;
        if (value > 900.0) {
            value /= 1000.0F;
        }
        if (value > 900.0) {
            value /= 1000.0F;
        }
        return (long) (value > 900.0 ? value / 1000.0F : value);
    }

    // Smallest power-of-two multiple of a power of 1000 that is not below the given size.
    private static long nextStorageSize(long bytes) {
        long factor = 1L;
        long unit = 1L;
        while (true) {
            long size = factor * unit;
            if (size >= bytes) {
                return size;
            }
            factor <<= 1;
            if (factor > 512L) {
                unit *= 1000L;
                factor = 1L;
            }
        }
    }
}
