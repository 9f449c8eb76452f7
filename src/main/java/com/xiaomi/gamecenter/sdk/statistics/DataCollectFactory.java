/*
 * Keeps one shared queue of statistics beans: every track call, whatever its kind, goes through
 * collect, which logs the bean with the current fuid and appends it. The queue holds at most 500
 * beans, and getPending hands out a copy, so callers cannot change the queue.
 */
package com.xiaomi.gamecenter.sdk.statistics;

import com.xiaomi.gamecenter.sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

// Collects the SDK's statistics events, stamped with the player's fuid, until they are sent.
public class DataCollectFactory {
    private static final DataCollectFactory INSTANCE = new DataCollectFactory();
    private static final int MAX_PENDING = 500;

    private final List<Object> pending = new ArrayList<>();
    /**
     * Only written into the log line; it is not stored in the bean.
     */
    private String fuid;

    public static DataCollectFactory getInstance() {
        return INSTANCE;
    }

    public void trackNum(OneTrackNumBean bean) {
        collect(bean);
    }

    public void trackClick(OneTrackEventBean bean) {
        collect(bean);
    }

    public void trackPV(OneTrackEventBean bean) {
        collect(bean);
    }

    public void updateFuid(String fuid) {
        this.fuid = fuid;
    }

    /** The events not sent yet, oldest first. */
    public synchronized List<Object> getPending() {
        return new ArrayList<>(pending);
    }

    private synchronized void collect(Object bean) {
        Logger.d(Logger.DEF_TAG, "track " + bean + " fuid=" + fuid);
        // A full queue drops its oldest bean: with 500 held, the 501st removes index 0 and the
        // size stays 500.
        if (pending.size() >= MAX_PENDING) {
            pending.remove(0);
        }
        pending.add(bean);
    }
}
