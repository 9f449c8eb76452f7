/*
 * Reports whether debug is on: true when the caller passes true, otherwise true only when a value
 * read from a CacheStore matches a fixed string. setDebug writes that value, and cacheStore is
 * created on first use by whichever of setDebug or isStoreEnabled runs first, so that call chooses
 * the argument the shared store is built with.
 */
package adsdk.core.internal.common.support.utils;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public final class DebugSettings {

    public static CacheStore cacheStore;

    public static boolean enabled(boolean enable) {
        if (enable) {
            return true;
        } else {
            return isStoreEnabled();
        }
    }

    public static void setDebug(boolean debug) {
        if (cacheStore == null) {
            cacheStore = new CacheStore(HexDecryptUtils.decrypt(new byte[]{}, 80));
        }
        String value;
        if (debug) {
            value = HexDecryptUtils.decrypt(new byte[]{}, 107);
        } else {
            value = HexDecryptUtils.decrypt(new byte[]{}, 248);
        }
        cacheStore.put(Base64DecryptUtils.decrypt(new byte[]{}, 139), value);
    }

    public static boolean isStoreEnabled() {
        if (cacheStore == null) {
            cacheStore = new CacheStore(HexDecryptUtils.decrypt(new byte[]{}, 190));
        }
        String string = cacheStore.adInfo(Base64DecryptUtils.decrypt(new byte[]{}, 29),
                Base64DecryptUtils.decrypt(new byte[]{}, 89));
        // Only an exact match enables debug; a null or any other value read back gives false.
        if (TextUtils.equals(string, HexDecryptUtils.decrypt(new byte[]{}, 50))) {
            return true;
        } else {
            return false;
        }
    }
}
