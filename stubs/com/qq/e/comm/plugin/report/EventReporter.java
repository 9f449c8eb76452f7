// Stand-in for the vendor ad SDK's event report: hands the event to the report channel.
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.plugin.base.ReportDelegate;

import org.json.JSONObject;

public class EventReporter {
    public static void report(int id, JSONObject data, ReportDelegate delegate, String token) {
        ReportSender.send(new ReportRequest(id).setParams(data));
    }
}
