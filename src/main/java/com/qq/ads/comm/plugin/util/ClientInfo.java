/*
 * Supplies a random UUID session id, created once when the class loads, and the device's
 * ANDROID_ID read through the SDK context, or null when that context is not set.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.provider.Settings;

import com.qq.e.comm.plugin.core.SdkContext;

import java.util.UUID;

/**
 * The client's ids: one session id a process, and the device's identifier.
 */
public class ClientInfo {
    public static final String SESSION_ID = UUID.randomUUID().toString();

    public static Object getSessionId() {
        return SESSION_ID;
    }

    public static String getIdentifier() {
        Context context = SdkContext.getInstance().getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
