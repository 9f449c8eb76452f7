// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): keeps ad records by id for the activities that
// it opens.
package mimo.internal.core.base.common.cache;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdInfoTracker {
    public static final ConcurrentHashMap<Long, BaseAdInfo> ads = new ConcurrentHashMap<>();

    public static void track(long id, BaseAdInfo info) {
        ads.put(id, info);
    }
}
