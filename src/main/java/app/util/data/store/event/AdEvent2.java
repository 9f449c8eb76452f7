package app.util.data.store.event;

import java.util.HashMap;

import com.midavio.EventReporter;

// Sends the cache module's events as analytics events and keeps when the last one went out.
public class AdEvent2 {

    public static final AdEvent2 instance = new AdEvent2();

    public long adInfo = System.currentTimeMillis();

    public static AdEvent2 anchorView() {
        return instance;
    }

    public void logEvent(String event, HashMap<String, Object> params) {
        adInfo = System.currentTimeMillis();
        EventReporter.reportEventWithParams(event, params);
    }
}
