/*
 * Mutable holder for one tracked event: name, type, state, timestamp and three string fields,
 * valid only when name, content and data are non-empty.
 */
package com.xiaomi.onetrack.event;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

public class Event {
    /**
     * Type codes for setType; a new Event has type 0, which is TYPE_NORMAL, because the field has
     * no other initial value.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PRIORITY = 1;
    public static final int TYPE_URGENT = 2;
    private static final String NULL_STRING = null;
    private int type;
    private String name;
    private long time;
    /**
     * Content, data and payload start empty rather than null and name starts null, so a fresh
     * Event fails isValid until name, content and data are set.
     */
    private String content = "";
    private String data = "";
    private String payload = "";
    private int state = 0;

    public String getPayload() {
        return this.payload;
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }

    public String getContent() {
        return this.content;
    }

    public String getData() {
        return this.data;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Payload, type, state and time play no part here, so an event with an empty payload still
     * passes.
     */
    public boolean isValid() {
        try {
            if (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.content) || TextUtils.isEmpty(this.data)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 157), HexDecryptUtils.decrypt(new byte[]{}, 23) + e.getMessage());
        }
        return false;
    }

    public void setPayload(String payload2) {
        this.payload = payload2;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public void setData(String data2) {
        this.data = data2;
    }

    public void setType(int type2) {
        this.type = type2;
    }

    public void setState(int state2) {
        this.state = state2;
    }

    public void setTime(long time2) {
        this.time = time2;
    }
}
