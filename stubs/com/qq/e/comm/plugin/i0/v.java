// Stand-in for the vendor ad SDK's short report entry: hands the event to the report channel.
package com.qq.e.comm.plugin.i0;

import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportSender;

public class v {
    public static void a(int id, Object context) {
        ReportSender.send(id, context instanceof AdReportContext ? (AdReportContext) context : null);
    }
}
