/*
 * One shared instance hands an event name and its string parameters straight to EventReporter.
 */
package app.data.db.log.cache;

import java.util.HashMap;

import com.midavio.EventReporter;

// Sends the attribution report as an analytics event.
public class AdEvent2 {

    public static final AdEvent2 instance = new AdEvent2();

    public static AdEvent2 getInstance() {
        return instance;
    }

    /**
     * The params map is passed on as given.
     */
    public void track(String event, HashMap<String, String> params) {
        EventReporter.reportEventWithMap(event, params);
    }
}
