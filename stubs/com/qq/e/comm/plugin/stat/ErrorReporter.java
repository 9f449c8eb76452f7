// Stand-in for the vendor ad SDK's error report: reports the error code for the ad's context.
package com.qq.e.comm.plugin.stat;

import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportSender;

public class ErrorReporter {
    public static void reportError(AdReportContext context, int errorCode, boolean firstDegrade) {
        ReportSender.send(errorCode, context, firstDegrade ? 1 : 0);
    }
}
