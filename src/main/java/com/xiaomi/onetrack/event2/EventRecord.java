/*
 * Creates an event record from a name, group, app id and a JSON text of properties. It stamps the
 * creation time with the current clock and takes the event type from ConfigManager for that name
 * and app id. Any failure is logged, and the record keeps whatever fields were set before the
 * failure.
 */
package com.xiaomi.onetrack.event2;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.util.Logger2;

import org.json.JSONObject;

public class EventRecord extends EventInfo {
    private static final String TAG = null;

    /**
     * The fields are set in order and a failure stops the sequence. Example: invalid JSON text
     * leaves the name, app id, group and create time set, but properties stay null and eventType
     * stays 0, so isValid() then returns false.
     */
    public EventRecord(String eventName, String eventGroup, String appId, String event) {
        try {
            setEventName(eventName);
            setAppId(appId);
            setEventGroup(eventGroup);
            setCreateTime(System.currentTimeMillis());
            setProperties(new JSONObject(event));
            // The type lookup is keyed by event name and app id, with 1 as the last argument,
            // which equals TYPE_EVENT.
            int eventType = ConfigManager.getInstance().getInt(eventName, appId, Base64DecryptUtils.decrypt(new byte[]{}, 14), 1);
            setEventType(eventType);
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 57), Base64DecryptUtils.decrypt(new byte[]{}, 238) + e.toString());
        }
    }
}
