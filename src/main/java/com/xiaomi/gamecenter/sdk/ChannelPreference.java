package com.xiaomi.gamecenter.sdk;

import android.content.Context;

// Where the SDK keeps the channel that it read from the APK.
public class ChannelPreference {
    private static final String FILE = "mi_game_channel";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, 0).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, 0).edit().putString(key, value).apply();
    }
}
