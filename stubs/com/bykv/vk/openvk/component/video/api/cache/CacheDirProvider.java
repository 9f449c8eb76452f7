// Stand-in for the vendor video-ad SDK's cache-directory provider interface.
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.model.CacheItem;

public interface CacheDirProvider {
    void setRootPath(String path);

    String getPrimaryDir();

    String getSecondaryDir();

    String getTertiaryDir();

    String getQuaternaryDir();

    long getCachedSize(CacheItem item);

    boolean isCached(CacheItem item);

    void trimCache();
}
