package com.xiaomi.onetrack.executor;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One batch of stored events: their decrypted bodies, their row ids and whether more follow.
 */
public class EventQueryResult {
    public final JSONArray events;
    public final int count;
    public final ArrayList<Long> ids;
    public final boolean isLast;

    public EventQueryResult(JSONArray events, int count, ArrayList<Long> ids, boolean isLast) {
        this.events = events;
        this.count = count;
        this.ids = ids;
        this.isLast = isLast;
    }
}
