// Stand-in for the vendor data SDK's event bean: one reported event and the header it went with.
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.List;

public class EventBean {
    public final String type;
    public final String[] values;
    public final List<ItemBean> items;
    public final HBean header;

    public EventBean(String type, String[] values, List<ItemBean> items, HBean header) {
        this.type = type;
        this.values = values;
        this.items = items;
        this.header = header;
    }
}
