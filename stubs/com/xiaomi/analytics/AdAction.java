// Stand-in for the vendor Analytics SDK: an ad action, named by its event (and its ad event type), with the
// monitor urls to call for it.
package com.xiaomi.analytics;

import java.util.ArrayList;
import java.util.List;

public class AdAction extends Action {
    public final String event;
    public final String type;
    public final List<String> adMonitors = new ArrayList<>();

    public AdAction(String event, String type) {
        this.event = event;
        this.type = type;
    }

    public AdAction addAdMonitor(List<String> urls) {
        adMonitors.addAll(urls);
        return this;
    }
}
