package adsdk.core.internal.common.support.utils;

/**
 * The SDK's named preferences file (see adsdk.core.base.internal.common.utils.CacheStore).
 */
public class CacheStore extends adsdk.core.base.internal.common.utils.CacheStore {
    public CacheStore(String name) {
        super(name);
    }
}
