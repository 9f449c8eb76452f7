// Stand-in for the vendor video-ad SDK's loader entry.
package com.bykv.vk.openvk.component.video.core.loader.entry;

import com.bykv.vk.openvk.component.video.api.model.CacheItem;

public class EntryType {
    private final CacheItem cacheItem;

    public EntryType(CacheItem cacheItem) {
        this.cacheItem = cacheItem;
    }

    public CacheItem getCacheItem() {
        return cacheItem;
    }
}
