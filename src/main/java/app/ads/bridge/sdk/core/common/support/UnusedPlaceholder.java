/*
 * Static helpers over one CacheStore created at class load, each passing a fixed key:
 * setImageReady forwards info with one key, and getAdInfo queries another key with an empty string
 * as the second argument.
 */
package app.ads.bridge.sdk.core.common.support;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.ads.bridge.sdk.core.common.CacheStore;

public class UnusedPlaceholder {
    public static CacheStore cacheStore;

    static {
        cacheStore=new CacheStore(Base64DecryptUtils.decrypt(new byte[]{},63));
    }
    public static void setImageReady(String info)  {
        cacheStore.imageReady(Base64DecryptUtils.decrypt(new byte[]{},57),info);
    }

    public static String getAdInfo() {
        return cacheStore.adInfo(HexDecryptUtils.decrypt(new byte[]{},114), "");
    }
}
