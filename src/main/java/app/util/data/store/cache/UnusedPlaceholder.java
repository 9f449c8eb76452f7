/*
 * Keeps one lazily created instance holding two in-memory maps, closeAd and enabled, that are
 * mirrored to PrefsStore as JSON strings. parseCloseAd and mergeEnabledMap fill these maps and
 * save them, while restoreCloseAdFromPrefs and readEnabledFromPrefs load them back by merging
 * stored keys in. Around this sit helpers that read stored settings with fallbacks, gzip-compress
 * and decompress byte arrays, and turn an asset into configuration text through decompressGzip and
 * ResponseDecryptor. Others check connectivity and build or log ad event parameters through
 * AdEvent2. Most failures are caught, printed and logged, and the method then returns a default
 * such as null, an empty string or true.
 */
package app.util.data.store.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import app.util.core.base.request.AbstractApiRequest;
import app.util.core.base.request.ConfigHolder;
import app.util.core.sdk.common.AdSlot;
import app.util.core.sdk.common.AdManager2;
import app.util.core.sdk.common.Logger2;
import app.util.core.sdk.common.ConfigFetcher;
import app.util.core.sdk.common.PrefsStore;
import app.util.core.sdk.common.ResponseDecryptor;
import app.util.data.store.config.ConfigDefaults;
import app.util.data.store.event.AdEvent2;
import app.util.data.store.session.SessionState;

public class UnusedPlaceholder {
    /**
     * Shared instance set on the first getInstance call; it is public and non-final, so other code
     * can also read or replace it directly.
     */
    public static UnusedPlaceholder sStringHolder;
    /**
     * Close-ad settings keyed by name; entries come from parseCloseAd or restoreCloseAdFromPrefs
     * and are written out as one JSON object by saveCloseAdMap.
     */
    public HashMap<String, Object> closeAd = new HashMap<>();
    /**
     * Enabled-flag map; mergeEnabledMap replaces its contents, readEnabledFromPrefs adds stored
     * entries on top, and saveEnabledMap persists it.
     */
    public HashMap<String, Object> enabled = new HashMap<>();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UnusedPlaceholder getInstance() {
        if (sStringHolder == null) {
            sStringHolder = new UnusedPlaceholder();
        }
        return sStringHolder;
    }
    /**
     * Inflates a gzip byte array into a growing buffer. On any failure, including null or non-gzip
     * input, the streams opened so far are closed and null is returned. On success all three
     * streams are closed in the second block and the inflated bytes are returned.
     */
    public static byte[] decompressGzip(byte[] gzipCompressedBytes) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] result = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(gzipCompressedBytes);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] array = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            int n;
            // read may return fewer than 1024 bytes, so only n bytes are copied per pass; a
            // 2500-byte payload could arrive as 1024, 1024 and 452.
            while ((n = gzipInputStream.read(array, 0, array.length)) != -1) {
                byteArrayOutputStream.write(array, 0, n);
            }
            result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 135), Base64DecryptUtils.decrypt(new byte[]{}, 1) + e);
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }

                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }

                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 140), Base64DecryptUtils.decrypt(new byte[]{}, 78) + e1);
            }
            return result;
        }
        // Reached only when the try block completed, so all three streams are non-null here.
        try {
            byteArrayOutputStream.close();
            gzipInputStream.close();
            byteArrayInputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 119), Base64DecryptUtils.decrypt(new byte[]{}, 74) + e);
        }
        return result;
    }

    public int getSavedInt() {
        // Reads an int under a decrypted key, falling back to 60 when nothing is stored.
        return PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 45), 60);
    }

    public void saveInt(String key, int val) {
        PrefsStore.putInt(key, val);
    }

    public void saveCloseAdMap() {
        // An empty map is not written, so clearing closeAd in memory leaves the previously stored
        // JSON in place.
        if (null != closeAd && closeAd.size() > 0) {
            JSONObject json = new JSONObject(closeAd);
            PrefsStore.putString(HexDecryptUtils.decrypt(new byte[]{}, 11), json.toString());
        }
    }

    /**
     * Read, add and write on the stored counter, synchronized on this instance so concurrent calls
     * through the shared instance don't lose increments. A missing key starts from 0:
     * incrementCounter(k, 3) on a fresh key stores and returns 3, and a negative val counts down.
     */
    public synchronized int incrementCounter(String key, int val) {
        int saved = PrefsStore.getInt(key, 0);
        saved += val;
        PrefsStore.putInt(key, saved);
        return saved;
    }

    /**
     * Gzips the string's bytes in the platform default charset. Closing the GZIPOutputStream
     * writes the gzip trailer, so toByteArray sees a complete stream. Returns null if an
     * IOException occurs. A null src throws NullPointerException on the first line, outside the
     * try.
     */
    public byte[] gzipCompress(String src) {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(src.getBytes().length);
        GZIPOutputStream gzip = null;
        byte[] result = null;
        try {
            gzip = new GZIPOutputStream(byteOutputStream);
            gzip.write(src.getBytes());
            gzip.close();
            result = byteOutputStream.toByteArray();
            byteOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将 enabled 写入本地存储
     */
    public void saveEnabledMap() {
        // As in saveCloseAdMap, an empty map leaves the stored value untouched.
        if (null != enabled && enabled.size() > 0) {
            JSONObject json = new JSONObject(enabled);
            PrefsStore.putString(Base64DecryptUtils.decrypt(new byte[]{}, 10), json.toString());
        }
    }

    /**
     * 记录当前时间为启动时间
     */
    public void recordLaunchTime() {
        // Writes straight into the shared SessionState instance, in milliseconds since the epoch.
        SessionState.getInstance().launchTime = System.currentTimeMillis();
    }

    /**
     * Merges stored JSON entries into closeAd without clearing it first. In-memory keys absent
     * from storage survive, and stored values overwrite same-named ones. Malformed JSON is caught
     * and logged, leaving closeAd unchanged.
     */
    public void restoreCloseAdFromPrefs() {
        try {
            String str = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 251), "");
            if (!TextUtils.isEmpty(str)) {
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 232), Base64DecryptUtils.decrypt(new byte[]{}, 105) + str);
                JSONObject json = new JSONObject(str);
                Iterator<String> iterStr = json.keys();
                while (iterStr.hasNext()) {
                    String key = iterStr.next();
                    Object val = json.get(key);
                    closeAd.put(key, val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 89), Base64DecryptUtils.decrypt(new byte[]{}, 172) + e);
        }
    }

    public String getStoredVersion() {
        // Empty string when nothing has been stored.
        return PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 100), "");
    }

    public String getStoredAppKey() {
        // When no value is stored, falls back to DeviceInfo.decryptText on two decrypted inputs.
        // The fallback is not written back, so it is recomputed on every call that finds the store
        // empty.
        String storeId = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 35), "");
        if (TextUtils.isEmpty(storeId)) {
            storeId = DeviceInfo.decryptText(HexDecryptUtils.decrypt(new byte[]{}, 72), Base64DecryptUtils.decrypt(new byte[]{}, 244));
        }
        return storeId;
    }

    public String getAdInfo() {
        // Uses ConfigDefaults.defaultAdInfo when the stored value is missing or empty.
        String storeId = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 221), "");
        if (TextUtils.isEmpty(storeId)) {
            storeId = ConfigDefaults.defaultAdInfo;
        }
        return storeId;
    }

    /**
     * Same merge-without-clear as restoreCloseAdFromPrefs, but into enabled.
     */
    public void readEnabledFromPrefs() {
        try {
            String str = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 41), "");
            if (!TextUtils.isEmpty(str)) {
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 223),
                        Base64DecryptUtils.decrypt(new byte[]{}, 87) + str);
                JSONObject json = new JSONObject(str);
                Iterator<String> iterStr = json.keys();
                while (iterStr.hasNext()) {
                    String key = iterStr.next();
                    Object val = json.get(key);
                    enabled.put(key, val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 125), HexDecryptUtils.decrypt(new byte[]{}, 111) + e);
        }
    }

    /**
     * 从 assets 读取配置，解压并解密后返回
     */
    public String loadRemoteConfig(String skey) {
        // The asset path comes from ConfigFetcher using the app info. The bytes are gunzipped,
        // then passed as a string with skey to ResponseDecryptor. Returns an empty string when the
        // asset is unavailable or any step throws.
        String configStr = "";
        String path = ConfigFetcher.fetch(DeviceInfo.getAppInfo());
        try {
            byte[] assetByte = loadAssetBytes(path, ConfigHolder.getInstance().getContext());
            if (null != assetByte) {
                // decompressGzip returns null on bad data; new String(null) then throws, and the
                // catch below turns that into the empty result.
                byte[] deCompressByte = decompressGzip(assetByte);
                configStr = ResponseDecryptor.decryptResponse(new String(deCompressByte), skey);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 201),  HexDecryptUtils.decrypt(new byte[]{}, 92) + e);
        }
        return configStr;

    }

    /**
     * Reads the whole asset only when AdManager2.PROXY_NAME accepts the path and context;
     * otherwise, or on IOException, returns null.
     */
    public byte[] loadAssetBytes(String assetStr, Context context) {
        byte[] result = null;
        if (AdManager2.PROXY_NAME(assetStr, context)) {
            try {
                InputStream stream;
                stream = context.getAssets().open(assetStr);
                result = new byte[stream.available()];
                stream.read(result);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * Returns the ZID cached in prefs, or asks UMConfigure.getUmengZID and caches a non-empty
     * answer. An empty answer returns empty without storing anything, so later calls ask again. If
     * the lookup throws, the still-empty stored value is returned.
     */
    public String getUmengZid(Context context) {
        String zid = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 154), "");
        try {
            if (TextUtils.isEmpty(zid)) {
                zid = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(zid)) {
                    return "";
                }
                PrefsStore.putString(HexDecryptUtils.decrypt(new byte[]{}, 38), zid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return zid;
    }

    /**
     * 用传入的 map 替换 enabled 并保存
     */
    public void mergeEnabledMap(Map<String, Object> disable) {
        try {
            // A null or empty argument is ignored, so this cannot be used to empty enabled.
            // Otherwise enabled is cleared, so keys absent from disable are dropped, and the
            // result is persisted immediately through saveEnabledMap.
            if (null != disable && disable.size() > 0) {
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 88), Base64DecryptUtils.decrypt(new byte[]{}, 127) + disable);
                if (null != enabled) {
                    enabled.clear();
                    enabled.putAll(disable);
                    saveEnabledMap();
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 246), Base64DecryptUtils.decrypt(new byte[]{}, 23) + e);
        }
    }

    /**
     * 检测网络是否可用
     */
    public boolean isNetworkAvailable(Context context) {
        // Checks the active network through the application context's ConnectivityManager. Returns
        // false when the service or the active network is missing or not available, but true if
        // anything throws, so an error counts as connected.
        try {
            Context appContext = context.getApplicationContext();
            ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 168));
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                return info != null && info.isAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 253), Base64DecryptUtils.decrypt(new byte[]{}, 236) + e);
        }
        return true;

    }

    /**
     * Builds timing parameters. The dwell value is AdSlot's current date minus
     * AdEvent2.anchorView().adInfo, floored at 0. The execute time is capped at 40.
     */
    public HashMap<String, Object> buildTimingParams(String posId,
            int executeTime) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        long nowTime = AdSlot.getInstance().getDate().getTime();
        int dwellTime = (int) (nowTime - AdEvent2.anchorView().adInfo);

        // A negative difference, when adInfo is later than the slot's date, is stored as 0.
        if (dwellTime < 0) {
            dwellTime = 0;
        }
        params.put(HexDecryptUtils.decrypt(new byte[]{}, 105), dwellTime);
        // executeTime 为 0 时，按当前时间与起始时间之差（秒）计算
        if (executeTime == 0) {
            // Example: with the date 95,000 ms past AbstractApiRequest.adHeight(), executeTime
            // becomes 95, which then takes the capped branch.
            long savedTime = AdSlot.getInstance().getDate().getTime();
            savedTime -= AbstractApiRequest.adHeight();
            executeTime = (int) savedTime / 1000;
        }
        // Above 40, two entries are set to 40 and a third marker entry is added. At 40 or below,
        // two entries carry executeTime, so 25 stores 25 twice and adds no marker.
        if (executeTime > 40) {
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 163), 40);
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 233), 40);
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 94), HexDecryptUtils.decrypt(new byte[]{}, 105));
        } else {
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 123), executeTime);
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 251), executeTime);
        }

        return params;
    }

    /**
     * Maps an event name to an ad type, copies eventValues into params, and logs through
     * AdEvent2.anchorView().logEvent.
     */
    public void reportEvent(String ev, HashMap<String, String> eventValues) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // 先按哈希值匹配，再比较事件名
        int index;
        // A different string whose hash collides with a listed case still gets index -1, because
        // equals must also match.
        switch (ev.hashCode()) {
        case -1434360120:
            index = ev.equals(Base64DecryptUtils.decrypt(new byte[]{}, 124)) ? 4 : -1;
            break;
        case -1274241265:
            index = ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 234)) ? 2 : -1;
            break;
        case 207125154:
            index = ev.equals(Base64DecryptUtils.decrypt(new byte[]{}, 219)) ? 1 : -1;
            break;
        case 264576131:
            index = ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 102)) ? 5 : -1;
            break;
        case 270055497:
            index = ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 48)) ? 3 : -1;
            break;
        case 1818829815:
            index = ev.equals(Base64DecryptUtils.decrypt(new byte[]{}, 98)) ? 0 : -1;
            break;
        default:
            index = -1;
            break;
        }
        String adType;
        // Indexes 0 to 5 each pick an ad type string. Index -1 leaves adType empty, which later
        // sends the event down the plain logging branch.
        switch (index) {
        case 0:
            adType = HexDecryptUtils.decrypt(new byte[]{}, 185);
            break;
        case 1:
            adType = Base64DecryptUtils.decrypt(new byte[]{}, 168);
            break;
        case 2:
            adType = Base64DecryptUtils.decrypt(new byte[]{}, 225);
            break;
        case 3:
            adType = HexDecryptUtils.decrypt(new byte[]{}, 78);
            break;
        case 4:
            adType = Base64DecryptUtils.decrypt(new byte[]{}, 105);
            break;
        case 5:
            adType = HexDecryptUtils.decrypt(new byte[]{}, 34);
            break;
        default:
            adType = "";
        }
        // One key is skipped entirely. For keys containing a given substring, non-empty values are
        // stored as Integer when they parse: "12" becomes 12, while "12a" stays a string. All
        // other values are copied as strings, nulls included.
        for (String key : eventValues.keySet()) {
            if (HexDecryptUtils.decrypt(new byte[]{}, 31).equals(key)) {
                continue;
            }
            String value = eventValues.get(key);
            if (key.contains(Base64DecryptUtils.decrypt(new byte[]{}, 232))) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        params.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        params.put(key, value);
                    }
                    continue;
                }
            }
            params.put(key, value);
        }
        // 上报事件
        String kind = adType;
        String adSubType = kind;
        // Three specific event names first log a combined ID, so those events produce two logEvent
        // calls. Every recognized event then logs an ID built from decrypted parts, eventValues
        // entries, the type and adSubType.
        if (kind.length() > 0) {
            // 拼接事件ID
            if (ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 113))
                    || ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 109))
                    || ev.equals(HexDecryptUtils.decrypt(new byte[]{}, 142))) {
                AdEvent2.anchorView().logEvent(Base64DecryptUtils.decrypt(new byte[]{}, 186) + eventValues.get(Base64DecryptUtils.decrypt(new byte[]{}, 60)) + Base64DecryptUtils.decrypt(new byte[]{}, 182) + adSubType, params);
            }
            String type = eventValues.get(Base64DecryptUtils.decrypt(new byte[]{}, 186));
            // When adSubType contains a certain substring, the type taken from eventValues is
            // replaced by a fixed string.
            if (adSubType.contains(Base64DecryptUtils.decrypt(new byte[]{}, 138))) {
                type = Base64DecryptUtils.decrypt(new byte[]{}, 85);
            }
            String evKey = HexDecryptUtils.decrypt(new byte[]{}, 34) + eventValues.get(HexDecryptUtils.decrypt(new byte[]{}, 129)) + HexDecryptUtils.decrypt(new byte[]{}, 43) + type + HexDecryptUtils.decrypt(new byte[]{}, 192) + adSubType;
            AdEvent2.anchorView().logEvent(evKey, params);
        } else {
            // Unrecognized events are logged under ev unchanged, with the copied params.
            AdEvent2.anchorView().logEvent(ev, params);
        }
    }

    public boolean isFlagEnabled() {
        // False when nothing is stored.
        return PrefsStore.getBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 184), false);
    }

    public int getLaunchCount() {
        // Defaults to 1 when no value is stored.
        return PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 135), 1);
    }

    public int getRetryCount() {
        // Defaults to 30 when no value is stored.
        return PrefsStore.getInt(HexDecryptUtils.decrypt(new byte[]{}, 133), 30);
    }

    /**
     * 解析 JSON 写入 closeAd 并保存
     */
    public void parseCloseAd(String data) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 5),
                HexDecryptUtils.decrypt(new byte[]{}, 159) + data);
        // Parsed keys overwrite same-named entries in closeAd, and other entries remain.
        // saveCloseAdMap runs even for empty data, persisting the current map if it is non-empty.
        // Invalid JSON is caught and logged before anything is saved.
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Iterator<String> iterString = json.keys();
                while (iterString.hasNext()) {
                    String key = iterString.next();
                    Object val = json.get(key);
                    closeAd.put(key, val);
                    Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 111),
                            HexDecryptUtils.decrypt(new byte[]{}, 84) + key + HexDecryptUtils.decrypt(new byte[]{}, 82) + val);
                }
            }
            saveCloseAdMap();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 62),
                    HexDecryptUtils.decrypt(new byte[]{}, 44) + e);
        }
    }
}
