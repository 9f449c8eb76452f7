package ads.sdk.internal.core.impl.common;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.concurrent.ConcurrentHashMap;

// Ad records by id, for the pages that an ad opens.
public class AdInfoStore {
    public static final ConcurrentHashMap<Long, BaseAdInfo> ads = new ConcurrentHashMap<>();

    public static void put(long id, BaseAdInfo info) {
        ads.put(id, info);
    }
}
