package com.xiaomi.onetrack.event;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventBatch extends EventInfo {
    private static final String NULL_STRING = null;
    public static final String KEY_HEADER = HexDecryptUtils.decrypt(new byte[]{}, 185);
    private List<Event> events = null;

    public EventBatch(String eventName, String eventGroup, String appId, String eventPayload) {
        try {
            setEventName(eventName);
            setAppId(appId);
            setEventGroup(eventGroup);
            setCreateTime(System.currentTimeMillis());
            JSONObject jsonObject = new JSONObject(eventPayload);
            JSONObject header = jsonObject.getJSONObject(KEY_HEADER);
            setProperties(jsonObject);
            setEventType(ConfigManager.getInstance().getInt(eventName, appId, HexDecryptUtils.decrypt(new byte[]{}, 215), 0));
            parseEvents(header);
            removeHeaderField(header);
        } catch (Exception e) {
            Logger2.info(Base64DecryptUtils.decrypt(new byte[]{}, 70), Base64DecryptUtils.decrypt(new byte[]{}, 237) + e.toString());
        }
    }

    private void removeHeaderField(JSONObject header) {
        if (header != null) {
            if (header.has(EventKeys.extra)) {
                header.remove(EventKeys.extra);
            }
        }
    }

    public List<Event> getEvents() {
        return this.events;
    }

    public void parseEvents(JSONObject header) {
        if (header != null) {
            try {
                JSONArray eventsArray = header.optJSONArray(EventKeys.extra);
                if (eventsArray != null && eventsArray.length() > 0) {
                    List<Event> eventList = new ArrayList<>();
                    for (int i = 0; i < eventsArray.length(); i++) {
                        String eventName;
                        String element = eventsArray.optString(i);
                        if (!TextUtils.isEmpty(element)) {
                            if (element.contains(Base64DecryptUtils.decrypt(new byte[]{}, 180)) && !element.contains(Base64DecryptUtils.decrypt(new byte[]{}, 62))) {
                                if (element.contains(Base64DecryptUtils.decrypt(new byte[]{}, 240))) {
                                    eventName = element + HexDecryptUtils.decrypt(new byte[]{}, 213) + UUID.randomUUID().toString();
                                } else {
                                    eventName = element + HexDecryptUtils.decrypt(new byte[]{}, 180) + UUID.randomUUID().toString();
                                }
                            } else {
                                eventName = element;
                            }
                            Event newEvent = new Event();
                            newEvent.setContent(getEventName());
                            newEvent.setPayload(getAppId());
                            newEvent.setTime(getCreateTime());
                            newEvent.setData(getEventGroup());
                            newEvent.setName(eventName);
                            eventList.add(newEvent);
                        }
                    }
                    this.events = eventList;
                }
            } catch (Throwable e) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 143), HexDecryptUtils.decrypt(new byte[]{}, 101) + e.getMessage());
            }
        }
    }
}
