package com.xiaomi.analytics;

// Stand-in for the vendor Analytics SDK: an ad action, named by its event (and its ad event type).
public class AdAction extends Action {
    public final String event;
    public final String type;

    public AdAction(String event, String type) {
        this.event = event;
        this.type = type;
    }
}
