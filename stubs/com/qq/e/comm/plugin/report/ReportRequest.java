// Stand-in for the vendor ad SDK's report: one event with its context, values and parameters.
package com.qq.e.comm.plugin.report;

import org.json.JSONObject;

import java.util.Arrays;

public class ReportRequest {
    public final int id;
    public long traceId;
    public int eventId;
    public AdReportContext context;
    public Integer[] values = new Integer[0];
    public JSONObject params;

    public ReportRequest(int id) {
        this.id = id;
    }

    public ReportRequest setTraceId(long traceId) {
        this.traceId = traceId;
        return this;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public ReportRequest setContext(AdReportContext context) {
        this.context = context;
        return this;
    }

    public ReportRequest setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    public String toString() {
        return id + " " + eventId + " " + Arrays.toString(values) + " " + params;
    }
}
