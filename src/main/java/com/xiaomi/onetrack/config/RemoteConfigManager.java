/*
 * Keeps a cloud configuration cached through PreferenceUtil and refreshes it from a server.
 * fetchOnDemand refreshes only when isConfigExpired allows it, forceFetch always tries, and
 * scheduleFetch hands a ConfigFetchTask to AsyncExecutor. requestConfig builds a form of device
 * and app fields and posts it signed to the URL from AppInfo. parseConfig then stores the returned
 * content, its sign and a new expiry time. getIntervalMap reads an id-to-delay table from the
 * cached config into a static map and falls back to built-in defaults.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.http.HttpUtils;
import com.xiaomi.onetrack.http.NetworkUtils;
import com.xiaomi.onetrack.util.AppInfo;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PreferenceUtil;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    private static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 109);
    /**
     * 172800000 ms is two days; isConfigExpired treats an expiry time further ahead than this as
     * invalid.
     */
    private static final long CONFIG_TTL_MS = 172800000L;
    /**
     * getIntervalMap fills this map lazily and nothing here clears it, so once it holds entries a
     * later config refresh does not change it.
     */
    private static ConcurrentHashMap<Integer, Integer> intervalMap = new ConcurrentHashMap();
    public static final String KEY_CONFIG = HexDecryptUtils.decrypt(new byte[]{}, 239);
    private static final String KEY_SIGN = HexDecryptUtils.decrypt(new byte[]{}, 187);
    private static final String KEY_SETTINGS = Base64DecryptUtils.decrypt(new byte[]{}, 123);
    private static final String KEY_REQUEST = Base64DecryptUtils.decrypt(new byte[]{}, 212);

    public static void scheduleFetch() {
        AsyncExecutor.execute(new ConfigFetchTask());
    }

    public static void fetchOnDemand() {
        // When the device is offline, isConfigExpired returns false, so no request is attempted
        // and only the debug line runs.
        if (isConfigExpired()) {
            requestConfig();
        } else {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 213), Base64DecryptUtils.decrypt(new byte[]{}, 63));
        }
    }

    public static Map<Integer, Integer> getIntervalMap() {
        try {
            // Once the map is filled, it is returned directly without parsing the cached config
            // again.
            if (!intervalMap.isEmpty()) return intervalMap;
            String cached = PreferenceUtil.getCloudConfig();
            if (!TextUtils.isEmpty(cached)) {
                JSONObject json = new JSONObject(cached);
                // If the array is absent, optJSONArray returns null and the length call throws;
                // the catch below logs it and the method returns whatever the map holds, or the
                // defaults.
                JSONArray array = json.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 188));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    int id = obj.optInt(HexDecryptUtils.decrypt(new byte[]{}, 19));
                    int delay = obj.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 2));
                    // Entries with a missing or non-positive id or delay are dropped, since optInt
                    // gives 0 for absent keys.
                    if (id > 0 && delay > 0) {
                        intervalMap.put(id, delay);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 206), Base64DecryptUtils.decrypt(new byte[]{}, 171) + e.toString());
        }

        // The defaults are a fresh map on each call and are not stored, so the cached config is
        // read again on every call until it yields an entry.
        return intervalMap.isEmpty() ? defaultIntervals() : intervalMap;
    }

    public static void forceFetch() {
        requestConfig();
    }

    private static boolean isConfigExpired() {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.warn(Base64DecryptUtils.decrypt(new byte[]{}, 124), HexDecryptUtils.decrypt(new byte[]{}, 58));
            return false;
        }

        // With no cached config, a connected device always counts as expired.
        if (TextUtils.isEmpty(PreferenceUtil.getCloudConfig())) return true;

        // Expired, or the stored expiry lies implausibly far in the future
        long expiryTime = PreferenceUtil.getConfigExpireTime();
        // Example: an expiry 3 days ahead is more than 2 days away, so it refreshes; an expiry 1.5
        // days ahead is kept.
        return expiryTime < System.currentTimeMillis() || (expiryTime - System.currentTimeMillis() > CONFIG_TTL_MS);
    }

    private static void requestConfig() {
        // Nothing is requested when DeviceInfo.isRestricted returns true for the given key.
        if (DeviceInfo.isRestricted(HexDecryptUtils.decrypt(new byte[]{}, 197))) return;

        Map<String, String> params = new HashMap();

        try {
            Context ctx = AppContext.getContext();
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 180), OaidManager.getInstance().getOaid(ctx));
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 58), DeviceInfo.getOsVersion());
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 207), DeviceInfo.getRomVersion());
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 56), DeviceInfo.isInternationalBuild() ? Base64DecryptUtils.decrypt(new byte[]{}, 129) : Base64DecryptUtils.decrypt(new byte[]{}, 224));
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 221), Base64DecryptUtils.decrypt(new byte[]{}, 186));
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 212), AppContext.getAppId());
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 117), DeviceInfo.getRegion());
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 223), DeviceUtil.getModel());
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 95), DeviceInfo.getLanguage());
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 243), HexDecryptUtils.decrypt(new byte[]{}, 130));

            String url = AppInfo.getInstance().getConfigUrl();
            // An IOException from the post skips parsing, so the stored config and expiry stay
            // unchanged.
            String response = HttpUtils.postFormSigned(url, params, true);

            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 111), HexDecryptUtils.decrypt(new byte[]{}, 85) + url + Base64DecryptUtils.decrypt(new byte[]{}, 191) + response);

            // parseConfig ignores an empty response.
            parseConfig(response);
        } catch (IOException e) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 59), HexDecryptUtils.decrypt(new byte[]{}, 247) + e.toString());
        }
    }

    /**
     * Three fixed id-to-delay pairs, used whenever the cached config yields no valid entry.
     */
    private static HashMap<Integer, Integer> defaultIntervals() {
        HashMap<Integer, Integer> map = new HashMap();
        map.put(1, 1000);
        map.put(2, 15000);
        map.put(3, 900000);
        return map;
    }

    private static void parseConfig(String config) {
        if (TextUtils.isEmpty(config)) return;

        try {
            JSONObject json = new JSONObject(config);
            // Only a status field equal to 0 is processed; optInt also yields 0 when the field is
            // missing, so a response without it is handled the same way.
            if (json.optInt(HexDecryptUtils.decrypt(new byte[]{}, 0)) == 0) {
                String sign = json.optString(Base64DecryptUtils.decrypt(new byte[]{}, 194));
                JSONObject content = json.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 135));
                // A status-0 response with no content object keeps the old cached config and sign
                // but still gets a new expiry.
                if (content != null) {
                    JSONObject appInfo = content.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 90));
                    if (appInfo != null) {
                        AppInfo.getInstance().update(appInfo);
                    }
                    // The content is stored as its string form, which getIntervalMap and
                    // isConfigExpired read back.
                    PreferenceUtil.setCloudConfig(content.toString());
                    PreferenceUtil.setConfigSign(sign);
                }

                // Next refresh between one and two days from now
                PreferenceUtil.setConfigExpireTime(System.currentTimeMillis() + 86400000L + new Random().nextInt(86400000));
            }
        } catch (JSONException e) {
            // Malformed JSON can only fail in the constructor, before anything is stored, so it is
            // logged and nothing changes.
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 210), Base64DecryptUtils.decrypt(new byte[]{}, 166) + e.toString());
        }
    }
}
