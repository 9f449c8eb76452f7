/*
 * Builds the ImageCacheManager with the application context on the first call and returns that
 * same instance afterwards; synchronized, so concurrent first calls create only one.
 */
package ads.sdk.core.impl.internal.server.cache;

import adsdk.core.shared.base.common.util.AppContextHolder;

public class ImageCacheProvider {
    private static ImageCacheManager manager;

    public static synchronized ImageCacheManager getImageCacheManager() {
        if (manager == null) {
            manager = new ImageCacheManager(AppContextHolder.getContext());
        }
        return manager;
    }
}
