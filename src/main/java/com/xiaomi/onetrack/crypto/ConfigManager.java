/*
 * Supplies the two identifier values read from a config that is cached in memory, persisted
 * RSA-encrypted in preferences, and otherwise fetched from the server. getIdentifiers calls
 * getConfig, which tries the in-memory copy first, then the stored copy, and only then
 * fetchConfig. fetchConfig generates an AES key and sends it RSA-encrypted in a signed form post.
 * It then decrypts the returned secret with that key, and stores the result in memory and in
 * preferences. All callers share one instance through the holder class.
 */
package com.xiaomi.onetrack.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.http.HttpUtils;
import com.xiaomi.onetrack.util.AppInfo;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {
    public static final JSONObject EMPTY_CONFIG = new JSONObject();
    private static final String KEY_SECRET = Base64DecryptUtils.decrypt(new byte[]{}, 170);
    private static final String KEY_IV = Base64DecryptUtils.decrypt(new byte[]{}, 37);
    private static final String KEY_ALGORITHM = HexDecryptUtils.decrypt(new byte[]{}, 228);
    private static final String KEY_HASH = HexDecryptUtils.decrypt(new byte[]{}, 152);
    /**
     * Stays null until the stored copy parses or a fetch succeeds, so getConfig keeps retrying
     * both sources while it is null; EMPTY_CONFIG is never assigned here.
     */
    private JSONObject cachedConfig = null;
    /**
     * getIdentifiers overwrites this shared two-slot array and returns the array itself, so every
     * caller holds the same object and sees later overwrites.
     */
    private String[] identifiers = new String[2];
    private Context context = AppContext.getContext();

    private ConfigManager(){
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once, so
     * no explicit locking is needed for the singleton.
     */
    public static final class InstanceHolder {

        private static final ConfigManager INSTANCE = new ConfigManager();

        private InstanceHolder() {
        }

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runs only in debug mode and picks one of two messages depending on whether either identifier
     * slot is empty.
     */
    private void logIdentifiers() {
        if (Logger2.debugMode) {
            if (TextUtils.isEmpty(identifiers[0]) || TextUtils.isEmpty(identifiers[1])) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 229), HexDecryptUtils.decrypt(new byte[]{}, 180));
            } else {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 207), Base64DecryptUtils.decrypt(new byte[]{}, 197));
            }
        }
    }

    /**
     * Can return null when all three sources fail, or EMPTY_CONFIG when fetchConfig short-circuits
     * on the device flag check.
     */
    private JSONObject getConfig() {
        JSONObject config = cachedConfig;
        if (config == null) {
            cachedConfig = loadCachedConfig();
            config = cachedConfig;
        }
        if (config == null) {
            config = fetchConfig();
        }
        return config;
    }

    /**
     * An empty stored value or any decrypt or parse exception yields null, which makes getConfig
     * fall through to a network fetch.
     */
    private JSONObject loadCachedConfig() {
        try {
            String encryptedString = PreferenceUtil.getEncryptedConfig();
            if (TextUtils.isEmpty(encryptedString)) {
                return null;
            }
            return new JSONObject(RsaKeyStoreUtil.rsaDecrypt(context, encryptedString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Synchronized so concurrent calls do not interleave writes to the shared array; a null config
     * sets both slots to "", and optString also gives "" for a missing key.
     */
    public synchronized String[] getIdentifiers() {
        JSONObject config = getConfig();

        identifiers[0] = config != null ? config.optString(HexDecryptUtils.decrypt(new byte[]{}, 12)) : "";
        identifiers[1] = config != null ? config.optString(Base64DecryptUtils.decrypt(new byte[]{}, 62)) : "";

        logIdentifiers();
        return identifiers;
    }

    /**
     * 请求获取配置
     */
    public JSONObject fetchConfig() {
        try {
            byte[] encryptedBytes = new byte[25];
            encryptedBytes[0] = 107;
            encryptedBytes[1] = 80;
            encryptedBytes[2] = 87;
            encryptedBytes[3] = 87;
            encryptedBytes[4] = 53;
            encryptedBytes[5] = 73;
            encryptedBytes[6] = 72;
            encryptedBytes[7] = 49;
            encryptedBytes[8] = 118;
            encryptedBytes[9] = 116;
            encryptedBytes[10] = 117;
            encryptedBytes[11] = 105;
            encryptedBytes[12] = 55;
            encryptedBytes[13] = 52;
            encryptedBytes[14] = 55;
            encryptedBytes[15] = 103;
            encryptedBytes[16] = 103;
            encryptedBytes[17] = 101;
            encryptedBytes[18] = 97;
            encryptedBytes[19] = 68;
            encryptedBytes[20] = 56;
            encryptedBytes[21] = 81;
            encryptedBytes[22] = 61;
            encryptedBytes[23] = 61;
            encryptedBytes[24] = 10;
            // If the flag check is true, no request is made and EMPTY_CONFIG is returned without
            // caching, so every later getConfig repeats this check.
            if (DeviceInfo.checkFlag(Base64DecryptUtils.decrypt(encryptedBytes, 195))) {
                return EMPTY_CONFIG;
            }
            // 先生成一个AES密钥
            byte[] aesKey = AesCipherUtil.generateKey();
            // AES密钥使用内置公钥加密，并编码
            String aesKeyEncrypt = Base64Utils.encode(RsaUtils.encryptWithDefaultKey(aesKey));
            Map<String, String> params = new HashMap<>();
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 93),
                    aesKeyEncrypt);
            // The cache changes only for a non-empty body with code 0, a data object, and both
            // fields non-empty; any other response leaves cachedConfig as it was.
            String result = HttpUtils.postFormSigned(AppInfo.getInstance().getConfigUrl(), params, true);
            if (!TextUtils.isEmpty(result)) {
                JSONObject responseJson = new JSONObject(result);
                int code = responseJson.optInt(HexDecryptUtils.decrypt(new byte[]{}, 94));
                JSONObject data = responseJson.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 192));
                if (code == 0 && data != null) {
                    String secretBase64 = data.optString(Base64DecryptUtils.decrypt(new byte[]{}, 80));
                    String hashBase64 = data.optString(HexDecryptUtils.decrypt(new byte[]{}, 69));
                    if (!TextUtils.isEmpty(secretBase64) && !TextUtils.isEmpty(hashBase64)) {
                        // The secret is AES-decrypted with the key generated above and re-encoded
                        // as Base64, while the hash value is stored exactly as received.
                        String secretEncode = Base64Utils.encode(AesCipherUtil.decryptAes(Base64Utils.decode(secretBase64), aesKey));
                        JSONObject config = new JSONObject();
                        config.put(Base64DecryptUtils.decrypt(new byte[]{}, 228), secretEncode);
                        config.put(HexDecryptUtils.decrypt(new byte[]{}, 75), hashBase64);
                        // Memory is updated before persisting, so if the RSA keystore encryption
                        // or the preference write throws, this process still keeps the new config
                        // and skips the timestamp.
                        cachedConfig = config;
                        PreferenceUtil.setEncryptedConfig(RsaKeyStoreUtil.rsaEncrypt(context, config.toString()));
                        PreferenceUtil.setConfigUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception exception) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 148),
                    Base64DecryptUtils.decrypt(new byte[]{}, 159) + exception.toString());
        }
        // A failed or rejected fetch therefore returns whatever was cached before, which may be
        // null.
        return cachedConfig;
    }
}
