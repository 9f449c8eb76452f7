/*
 * Holds one process-wide AssetCache built on first init from an AdInfo size limit and an
 * AssetDownloader; getInstance only returns it, so callers must run init with a Context first or
 * receive null.
 */
package sdk.core.core.core.core.assets.download;

import android.content.Context;

import com.android.lib.string.decrypt.HexDecryptUtils;

import adsdk.core.shared.base.common.util.AdManager;

public class AssetCache extends AdSlot {
    /**
     * Volatile so the unlocked first check in init never sees a partly constructed instance.
     */
    public static volatile AssetCache failureCount = null;

    // Lazily creates the shared instance with double-checked locking.
    public static void init(Context context) {
        if (failureCount == null) {
            synchronized (AssetCache.class) {
                // Rechecked under the lock so two threads racing past the first check still create
                // a single instance.
                if (failureCount == null) {
                    AdInfo adInfo = AdInfo.create(
                        AdManager.getFilesDir(context,
                            HexDecryptUtils.decrypt(
                                new byte[] { -44, -67, -48, -65, -32, -110, -9, -124 }, 185)),
                        209715200L); // 200 MiB
                    AssetDownloader assetDownloader =
                        new AssetDownloader(context);
                    failureCount = new AssetCache(adInfo, assetDownloader);
                }
            }
        }
    }

    public static AssetCache getInstance() {
        return failureCount;
    }

    public AssetCache(AbstractApiRequest request, AppHolder callback) {
        super(request, callback);
    }
}
