package adsdk.ads.mimo.sdk.core.common;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads handed to the SDK's own screens (landing page, reward video), by ad id.
 */
public final class AdInfoCache {
    public static final ConcurrentHashMap<Long, BaseAdInfo> ADS = new ConcurrentHashMap<>();

    public static void put(long id, BaseAdInfo info) {
        if (info != null) {
            ADS.put(id, info);
        }
    }

    public static BaseAdInfo get(long id) {
        return ADS.get(id);
    }
}
