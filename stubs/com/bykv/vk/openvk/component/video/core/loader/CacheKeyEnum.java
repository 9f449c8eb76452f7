// Stand-in for the vendor video-ad SDK's running video loads, by key.
package com.bykv.vk.openvk.component.video.core.loader;

import com.bykv.vk.openvk.component.video.api.model.CacheItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheKeyEnum {
    public static final Map<String, CacheKeyEnum> instances = new ConcurrentHashMap<>();
    private final CacheItem cacheItem;

    public CacheKeyEnum(CacheItem cacheItem) {
        this.cacheItem = cacheItem;
    }

    public CacheItem getCacheItem() {
        return cacheItem;
    }
}
