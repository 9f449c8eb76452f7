package adsdk.internal.base.core.impl.store;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.ads.mimo.sdk.core.common.AdInfoCache;

/**
 * Keeps the loaded reward ad for its screen (see AdInfoCache).
 */
public final class AdEvent2 {
    public static void enabled(long id, BaseAdInfo info) {
        AdInfoCache.put(id, info);
    }
}
