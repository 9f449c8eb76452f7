/*
 * Callback contract with a validity check and a close notification carrying the event source,
 * type, name, ad JSON and duration.
 */
package app.report.callback.event.dispatch.holder;

import app.report.callback.event.dispatch.model.EventSource;
import org.json.JSONObject;

public interface HttpResponse {
    boolean isValid();

    void closeAd(EventSource source, String eventType, String eventName, JSONObject adInfo, long duration);
}
