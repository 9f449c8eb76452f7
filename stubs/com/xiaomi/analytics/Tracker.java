// Stand-in for the vendor Analytics SDK: a tracker keeps what it was given (nothing is sent anywhere here).
package com.xiaomi.analytics;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    public final String channel;
    public final List<Action> tracked = new ArrayList<>();

    public Tracker(String channel) {
        this.channel = channel;
    }

    public void track(String configKey, Action action, LogEvent.IdType idType) {
        tracked.add(action);
    }

    public void track(String configKey, Action action) {
        tracked.add(action);
    }
}
