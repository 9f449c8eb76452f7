// Stand-in for the vendor ad SDK's report channel: nothing goes over the network; each report is
// written to the log and kept in "sent", newest last.
package com.qq.e.comm.plugin.report;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportSender {
    public static final List<ReportRequest> sent = new CopyOnWriteArrayList<>();

    public static void send(ReportRequest request) {
        sent.add(request);
        Log.i("ReportSender", request.toString());
    }

    public static void send(int id, AdReportContext context, Integer value, Integer value2, ReportParams params) {
        ReportRequest request = new ReportRequest(id).setContext(context).setParams(params);
        request.values = new Integer[]{value, value2};
        send(request);
    }

    public static void send(int id, AdReportContext context) {
        send(id, context, null, null, null);
    }

    public static void send(int id, AdReportContext context, Integer value) {
        send(id, context, value, null, null);
    }

    public static void send(int id, AdReportContext context, Integer value, ReportParams params) {
        send(id, context, value, null, params);
    }

    public static void report(int id, AdReportContext context) {
        send(id, context);
    }

    public static void report(int id, AdReportContext context, Integer value) {
        send(id, context, value);
    }

    public static void report(int id, AdReportContext context, Integer value, ReportParams params) {
        send(id, context, value, params);
    }

    public static void reportDirect(int id, AdReportContext context, Integer value, ReportParams params) {
        send(id, context, value, params);
    }

    public static void reportImmediately(int id, AdReportContext context, Integer value, ReportParams params) {
        send(id, context, value, params);
    }

    public static void reportSimple(int id, AdReportContext context) {
        send(id, context);
    }

    public static void reportWithValue(int id, AdReportContext context, Integer value) {
        send(id, context, value);
    }

    public static void sendEvent(int id, AdReportContext context, int value) {
        send(id, context, value);
    }

    public static void sendEvent(int id, AdReportContext context, int value, ReportParams params) {
        send(id, context, value, params);
    }
}
