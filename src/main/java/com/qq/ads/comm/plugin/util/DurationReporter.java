/*
 * Builds a report for one ad stage with its start and duration and hands it to ReportSender. The
 * record helpers fix the stage name and pass 0 as the start, so the duration reported is the value
 * they are given.
 */
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportRequest;
import com.qq.e.comm.plugin.report.ReportSender;

/**
 * Reports how long a stage of an ad took.
 */
public class DurationReporter {

    /**
     * Duration is end minus start: recordRange with 100 and 350 reports start 100 and duration
     * 250.
     */
    public static void send(String stage, AdReportContext context, long start, long end) {
        ReportSender.send(new ReportRequest(0).setContext(context)
                .setParams(new ReportParams().put("stage", stage).put("start", Long.valueOf(start)).put("duration", Long.valueOf(end - start))));
    }

    public static void record(AdReportContext context, long duration) {
        send("show", context, 0, duration);
    }

    public static void recordAlt(AdReportContext context, long duration) {
        send("show_alt", context, 0, duration);
    }

    public static void recordClose(AdReportContext context, long duration) {
        send("close", context, 0, duration);
    }

    public static void recordEnd(AdReportContext context, long duration) {
        send("end", context, 0, duration);
    }

    public static void recordRange(AdReportContext context, long start, long end) {
        send("range", context, start, end);
    }
}
