/*
 * Implements c_2 by supplying configuration values and string storage. a() picks one of two
 * decrypted strings by debug mode, and c() builds a parameter map from the app key, package name,
 * channel and static fields of SdkInfo. a(String, String), a(String) and b(String) put, remove and
 * read values in a private SharedPreferences file. Each patched method first asks PatchProxy and
 * returns the patch's result when one handled the call. SdkInfo.deviceInfo and SdkInfo.uuid, which
 * c() copies, stay null and empty until SdkInfo.init has run.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.robust.c_2;

import java.util.HashMap;

public class PrefsDataProvider implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String appKey;
    public final Context context;

    public PrefsDataProvider(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    @Override
    public String a() {
        PatchProxyResult result = PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 220, new Class[0], String.class);
        // result.a is true when a patch handled the call, and result.b then carries its return
        // value. Otherwise the debug flag chooses between the two strings.
        return result.a ? (String) result.b : DebugUtils.isDebugMode() ? HexDecryptUtils.decrypt(new byte[]{}, 88) : HexDecryptUtils.decrypt(new byte[]{}, 44);
    }

    @Override
    public void a(String str, String str2) {
        if (!PatchProxy.a(new Object[]{str, str2}, this, changeQuickRedirect, false, 222, new Class[]{String.class, String.class}, Void.TYPE).a) {
            // Mode 0 is MODE_PRIVATE. apply() updates the in-memory preferences at once and writes
            // to disk in the background, so a following b(str) already sees the value.
            SharedPreferences.Editor edit = this.context.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 146), 0).edit();
            edit.putString(str, str2);
            edit.apply();
        }
    }

    @Override
    public String b() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 174);
    }

    @Override
    public HashMap<String, String> c() {
        PatchProxyResult result = PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 221, new Class[0], HashMap.class);
        if (result.a) {
            return (HashMap) result.b;
        }
        // The initial capacity of 8 holds eight entries. With HashMap's default load factor of
        // 0.75 the threshold is 6, so putting the seventh entry triggers one resize.
        HashMap<String, String> hashMap = new HashMap<>(8);
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 55), b());
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 195), this.appKey);
        hashMap.put(Base64DecryptUtils.decrypt(new byte[]{}, 25), this.context.getPackageName());
        // The channel comes from SdkInfo.getChannel, which caches it after the first lookup.
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 70), SdkInfo.getChannel(this.context));
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 82), SdkInfo.deviceInfo);
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 116), SdkInfo.uuid);
        hashMap.put(Base64DecryptUtils.decrypt(new byte[]{}, 59), SdkInfo.channelId);
        // Concatenating with an empty string turns the int into text, so API level 30 becomes
        // "30".
        hashMap.put(HexDecryptUtils.decrypt(new byte[]{}, 176), "" + Build.VERSION.SDK_INT);
        return hashMap;
    }

    @Override
    public String d() {
        // There is no value to supply here, so callers always get null.
        return null;
    }

    @Override
    public void a(String str) {
        if (!PatchProxy.a(new Object[]{str}, this, changeQuickRedirect, false, 223, new Class[]{String.class}, Void.TYPE).a) {
            SharedPreferences.Editor edit = this.context.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 2), 0).edit();
            edit.remove(str);
            edit.apply();
        }
    }

    @Override
    public String b(String str) {
        PatchProxyResult result = PatchProxy.a(new Object[]{str}, this, changeQuickRedirect, false, 224, new Class[]{String.class}, String.class);
        // Returns null when the key was never stored or was removed by a(String).
        return result.a ? (String) result.b : this.context.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 139), 0).getString(str, null);
    }
}
