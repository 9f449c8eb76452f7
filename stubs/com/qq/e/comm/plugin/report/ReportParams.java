// Stand-in for the vendor ad SDK's report parameters: a JSON object whose put chains.
package com.qq.e.comm.plugin.report;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams extends JSONObject {
    @Override
    public ReportParams put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
