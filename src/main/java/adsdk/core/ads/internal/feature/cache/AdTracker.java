package adsdk.core.ads.internal.feature.cache;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.ads.mimo.sdk.core.common.AdInfoCache;

/**
 * Keeps the ad that a landing page is opened for (see AdInfoCache).
 */
public final class AdTracker {
    public static void track(long id, BaseAdInfo info) {
        AdInfoCache.put(id, info);
    }
}
