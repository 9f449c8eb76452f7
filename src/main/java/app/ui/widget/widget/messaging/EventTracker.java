package app.ui.widget.widget.messaging;

import java.util.Map;

import app.ui.widget.messaging.log.Logger2;

// Writes the ad monitor's events to the app's log.
public final class EventTracker {

    public static void sendEvent(String event) {
        Logger2.i2("EventTracker", event);
    }

    public static void sendEvent(String event, Map<String, String> params) {
        Logger2.i2("EventTracker", event + " " + params);
    }
}
