/*
 * A process-wide list of ads, appended under the instance lock. Null ads are skipped, and
 * duplicates are kept.
 */
package adsdk.core.ads.internal.feature.record;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads whose APK download has started, with their start time.
 */
public final class DownloadRecords {
    public static final DownloadRecords INSTANCE = new DownloadRecords();
    /**
     * Only grows, and entries stay in insertion order.
     */
    public final List<BaseAdInfo> records = new ArrayList<>();

    public static DownloadRecords getInstance() {
        return INSTANCE;
    }

    public synchronized void add(BaseAdInfo info) {
        if (info != null) {
            records.add(info);
        }
    }
}
