package com.xiaomi.onetrack.upload;

import com.xiaomi.onetrack.event.Event;

import java.util.ArrayList;

/**
 * One batch of tracking urls that are due, and whether it is the last one.
 */
public class EventQueryResult {
    public final int count;
    public final ArrayList<Event> events;
    public final boolean isLast;

    public EventQueryResult(int count, ArrayList<Event> events, boolean isLast) {
        this.count = count;
        this.events = events;
        this.isLast = isLast;
    }
}
