/*
 * Reads device values through reflection and Settings.Secure. Both readers are gated by a flag
 * that a reflective check computes once and keeps in a static field. invokeStringMethod calls a
 * static one-String method on a named class and falls back to a default on any failure.
 * getSystemProperty caches its result and stores an empty string when the flag is false.
 * getSecureSettingInt returns -1 when the flag is false.
 */
package com.qq.ads.comm.plugin.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

import java.lang.reflect.Method;

public class ReflectionUtil {
    public static Boolean reflectFlag;
    public static String cachedProperty;

    public static String invokeStringMethod(String str, String str2) {
        String str3;
        // A null or empty key skips reflection entirely and returns the default str2.
        if (!TextUtils.isEmpty(str)) {
            String str4 = HexDecryptUtils.decrypt(new byte[0], 37);
            try {
                // Any Throwable from the class lookup, the method lookup, the invocation or the
                // cast lands in the outer catch, which restores the default str2.
                Class<?> cls = Class.forName(str4);
                str3 = (String) cls.getDeclaredMethod(HexDecryptUtils.decrypt(new byte[0], 138), new Class[]{String.class}).invoke(cls, new Object[]{str});
                // A failure while logging keeps the value already obtained
                try {
                    LogUtils.log(Base64DecryptUtils.decrypt(new byte[0], 159) + str3, new Object[0]);
                } catch (Throwable th) {
                    LogUtils.logMessage(HexDecryptUtils.decrypt(new byte[0], 25) + th.getMessage());
                }
            } catch (Throwable th) {
                LogUtils.logMessage(HexDecryptUtils.decrypt(new byte[0], 25) + th.getMessage());
                str3 = str2;
            }
            // Moves the result into str2 so that both the success path and the fallback path
            // return through the same variable.
            str2 = str3;
        }
        return str2;
    }

    public static String getSystemProperty() {
        String str;
        // Null means not yet computed. Because the empty string is cached when the flag is false,
        // later calls do not retry.
        if (cachedProperty == null) {
            if (!checkReflectFlag()) {
                cachedProperty = "";
                str = "";
            } else {
                String invokeStringMethod = invokeStringMethod(HexDecryptUtils.decrypt(new byte[0], 84), Base64DecryptUtils.decrypt(new byte[0], 149));
                cachedProperty = invokeStringMethod;
                str = invokeStringMethod;
            }
        } else {
            str = cachedProperty;
        }
        return str;
    }

    public static int getSecureSettingInt() {
        return checkReflectFlag() ? Settings.Secure.getInt(SdkContext.getInstance().getContext().getContentResolver(), HexDecryptUtils.decrypt(new byte[0], 160), -1) : -1;
    }

    public static boolean checkReflectFlag() {
        if (reflectFlag == null) {
            try {
                Class<?> cls = Class.forName(HexDecryptUtils.decrypt(new byte[0], 193));
                Method declaredMethod = cls.getMethod(HexDecryptUtils.decrypt(new byte[0], 75));
                declaredMethod.setAccessible(true);
                // equals is called on the constant, so a null result from invoke gives false
                // rather than an exception.
                reflectFlag = HexDecryptUtils.decrypt(new byte[0], 214).equals(declaredMethod.invoke(cls));
            } catch (Exception unused) {
                // Any failure is cached as FALSE, so later calls return it without repeating the
                // reflective lookup.
                reflectFlag = Boolean.FALSE;
            }
        }
        return reflectFlag;
    }
}
