// Stand-in for the vendor video-ad SDK's cached video: its directory and file name.
package com.bykv.vk.openvk.component.video.api.model;

public class CacheItem {
    private final String cacheDir;
    private final String fileName;

    public CacheItem(String cacheDir, String fileName) {
        this.cacheDir = cacheDir;
        this.fileName = fileName;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getFileName() {
        return fileName;
    }
}
