// Stand-in for the vendor Analytics SDK: one tracker per channel, kept in memory.
package com.xiaomi.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static Analytics instance;
    public boolean debug;
    public final Map<String, Tracker> trackers = new HashMap<>();

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void setDebugOn(boolean debug) {
        this.debug = debug;
    }

    public synchronized Tracker getTracker(String channel) {
        Tracker tracker = trackers.get(channel);
        if (tracker == null) {
            tracker = new Tracker(channel);
            trackers.put(channel, tracker);
        }
        return tracker;
    }
}
