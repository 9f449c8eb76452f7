// Stand-in for the vendor mediation SDK: a tracking action whose content is the fields that the builder was given.
package com.xiaomi.ad.mediation.internal.track;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAction {
    public JSONObject mContent = new JSONObject();

    public static class Builder {
        public BaseAction action = new BaseAction();

        public Builder(Context context) {
        }

        public Builder action(String value) throws JSONException {
            action.mContent.put("action", value);
            return this;
        }

        public Builder tagId(String value) throws JSONException {
            action.mContent.put("tagId", value);
            return this;
        }

        public Builder triggerId(String value) throws JSONException {
            action.mContent.put("triggerId", value);
            return this;
        }

        public BaseAction build() {
            return action;
        }
    }
}
