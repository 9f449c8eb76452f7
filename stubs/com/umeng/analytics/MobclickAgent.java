// Stand-in for the Umeng analytics SDK's event API: nothing is sent; the events are kept in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static final List<String> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    public static void onEventObject(Context context, String event, Map<String, Object> params) {
        events.add(event + params);
    }

    public static void onEvent(Context context, String event) {
        events.add(event);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
