// Stand-in for the Umeng analytics SDK: there is no Umeng back end, so nothing is sent; the events
// of onEvent/onEventObject are kept in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static final List<String> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    /**
     * These session and page calls do nothing here, while Umeng records session and page starts
     * and ends for its duration statistics.
     */
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
    public static void onKillProcess(Context context) { }
    public static void onProfileSignIn(String id) { }
    public static void onProfileSignIn(String provider, String id) { }
    public static void onProfileSignOff() { }
    public static void onEventValue(Context context, String id, Map<String, String> map, int value) { }
    public static void setFirstLaunchEvent(Context context, List<String> events) { }
    public static void onPageStart(String page) { }
    public static void onPageEnd(String page) { }

    public static void onEventObject(Context context, String id, Map<String, Object> map) {
        events.add(id + map);
    }

    public static void onEvent(Context context, String id) {
        events.add(id);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
