package misadex.core.internal.module.base.cache;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.platform.module.ad.analytics.EventTracker;

/**
 * The banner loader's ad event tracker, handed to both banner renderers (the template banner's EventTracker).
 */
public class DiskCache<T extends BaseAdInfo> extends EventTracker<T> {
    public DiskCache(Context context, String configKey) {
        super(context, configKey);
    }
}
