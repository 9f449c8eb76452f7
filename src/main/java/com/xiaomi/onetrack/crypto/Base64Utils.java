package com.xiaomi.onetrack.crypto;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.onetrack.util.PreferenceUtil;

import java.security.SecureRandom;

/**
 * Base64 helpers and the local seed that the stored events are encrypted with.
 */
public class Base64Utils {
    private static final String KEY_SEED = "seed";
    private static final int SEED_LENGTH = 16;

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /** The seed made on first use and kept, so that stored data stays readable across runs. */
    public static synchronized byte[] getSeed() {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        String seed = preferences.getString(KEY_SEED, "");
        if (TextUtils.isEmpty(seed)) {
            byte[] bytes = new byte[SEED_LENGTH];
            new SecureRandom().nextBytes(bytes);
            seed = encode(bytes);
            preferences.edit().putString(KEY_SEED, seed).apply();
        }
        return decode(seed);
    }
}
