/*
 * Maps ad lifecycle and error events to fixed numeric report ids and hands them to ReportSender,
 * or to DurationReporter for durations. Most methods take an AdReportContext built by the caller;
 * the load and request timing methods build one from an AdItem with AdReportContext.of. Many
 * events come as a plain event plus a separate count event, so callers pick the id by the method
 * they call. buildErrorInfo is the one helper that builds optional ReportParams for the others.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportSender;

public class EventReporter {

    /**
     * Each field is added only when its argument is non-null, so two nulls give empty params
     * rather than null.
     */
    public static ReportParams buildErrorInfo(Exception e, String apkLength) {
        ReportParams errorInfo = new ReportParams();
        if (e != null) {
            String message = e.getMessage();
            errorInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 111), message);
        }
        if (apkLength != null) {
            errorInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 137), apkLength);
        }
        return errorInfo;
    }

    /**
     * Only the two unified interstitial types are reported. For fullscreen, load errors use
     * 1030009 and others 1030007; for the plain type they use 1031007 and 1031008. Any other type
     * sends nothing.
     */
    public static void reportInterstitialError(AdType adType, boolean isLoad, AdReportContext reportContext, int errorCode, Exception exception) {
        int reportId;
        if (adType == AdType.UNIFIED_INTERSTITIAL_FULLSCREEN) {
            reportId = isLoad ? 1030009 : 1030007;
        } else if (adType != AdType.UNIFIED_INTERSTITIAL) {
            return;
        } else {
            reportId = isLoad ? 1031007 : 1031008;
        }
        ReportParams reportParams = null;
        // Exception details are attached only for non-load errors; load errors send null params.
        if (!isLoad) {
            reportParams = buildErrorInfo(exception, null);
        }
        ReportSender.sendEvent(reportId, reportContext, errorCode, reportParams);
    }

    public static void reportLoadStart(AdItem adItem) {
        ReportSender.send(1130103, AdReportContext.of(adItem));
    }

    /**
     * Sends the attempt count and the first and last timings as three params of event 1130105;
     * reportRequestTimes does the same under 1130104 with its own param keys.
     */
    public static void reportLoadTimes(AdItem adItem, int totalTimes, long firstTimes, long lastTimes) {
        AdReportContext reportContext = AdReportContext.of(adItem);

        ReportParams reportParams = new ReportParams();
        reportParams = reportParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 107), Integer.valueOf(totalTimes));
        reportParams = reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 117), Long.valueOf(firstTimes));
        ReportSender.send(1130105,
                reportContext,
                null,
                null,
                reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 126), Long.valueOf(lastTimes)));
    }

    /**
     * reportStartup and reportStartupAlt send the same event 1401007 and differ only in the value,
     * 1001 versus 1002.
     */
    public static void reportStartup(AdReportContext reportContext) {
        ReportSender.sendEvent(1401007, reportContext, 1001);
    }

    public static void reportPlayCount(AdReportContext reportContext, int count) {
        ReportSender.send(9411007, reportContext, count);
    }

    /**
     * Durations go to DurationReporter rather than ReportSender, as do the other duration methods
     * below; reportDurationRange passes start and end unchanged.
     */
    public static void reportDuration(AdReportContext reportContext, long duration) {
        DurationReporter.record(reportContext, duration);
    }

    public static void reportDurationRange(AdReportContext reportContext, long start, long end) {
        DurationReporter.recordRange(reportContext, start, end);
    }

    public static void reportRequestError(AdReportContext reportContext, ReportParams reportParams) {
        ReportSender.send(9411005, reportContext, 3, reportParams);
    }

    /**
     * Success and failure use separate ids, 1030023 and 1030022; reportResultWithInfo uses 1030020
     * and 1030017 and also attaches params.
     */
    public static void reportResult(boolean success, AdReportContext reportContext) {
        ReportSender.send(success ? 1030023 : 1030022, reportContext);
    }

    public static void reportResultWithInfo(boolean success, AdReportContext adReportContext, ReportParams reportParams) {
        ReportSender.send(success ? 1030020 : 1030017, adReportContext, null, null, reportParams);
    }

    public static void reportStartupAlt(AdReportContext adReportContext) {
        ReportSender.sendEvent(1401007, adReportContext, 1002);
    }

    public static void reportCountAlt(AdReportContext adReportContext, int count) {
        ReportSender.send(9411006, adReportContext, count);
    }

    public static void reportDurationAlt(AdReportContext adReportContext, long duration) {
        DurationReporter.recordAlt(adReportContext, duration);
    }

    public static void reportRequestTimes(AdItem adItem, int totalTimes, long firstTimes, long lastTimes) {
        AdReportContext reportContext = AdReportContext.of(adItem);

        ReportParams reportParams = new ReportParams();
        reportParams = reportParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 64), Integer.valueOf(totalTimes));
        reportParams = reportParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 207), Long.valueOf(firstTimes));
        ReportSender.send(1130104,
                reportContext,
                null,
                null,
                reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 226), Long.valueOf(lastTimes)));
    }

    public static void reportClose(AdReportContext adReportContext) {
        ReportSender.send(1401005, adReportContext);
    }

    public static void reportCloseCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411004, adReportContext, count);
    }

    public static void reportCloseDuration(AdReportContext adReportContext, long duration) {
        DurationReporter.recordClose(adReportContext, duration);
    }

    /**
     * The end event carries the fixed value 3, as does reportRequestError under 9411005, where the
     * caller's params are added.
     */
    public static void reportEnd(AdReportContext adReportContext) {
        ReportSender.send(9411009, adReportContext, 3);
    }

    public static void reportEndCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411008, adReportContext, count);
    }

    public static void reportEndDuration(AdReportContext adReportContext, long duration) {
        DurationReporter.recordEnd(adReportContext, duration);
    }

    public static void reportPause(AdReportContext adReportContext) {
        ReportSender.send(1401000, adReportContext);
    }

    public static void reportPauseCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411002, adReportContext, count);
    }

    public static void reportResume(AdReportContext adReportContext) {
        ReportSender.send(1401002, adReportContext);
    }

    public static void reportResumeCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411000, adReportContext, count);
    }

    public static void reportSkip(AdReportContext adReportContext) {
        ReportSender.send(1030013, adReportContext);
    }

    public static void reportSkipCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411001, adReportContext, count);
    }

    public static void reportErrorCount(AdReportContext adReportContext, int count) {
        ReportSender.send(9411003, adReportContext, count);
    }

    /**
     * Unlike the other count methods, this one puts the count in the fourth argument, with null
     * before and after it, on event 1401001.
     */
    public static void reportExtraCount(AdReportContext adReportContext, int count) {
        ReportSender.send(1401001, adReportContext, null, count, null);
    }
}
