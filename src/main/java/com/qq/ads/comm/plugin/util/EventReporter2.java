/*
 * Builds two kinds of event reports and sends them through ReportSender. Each report is a
 * ReportRequest with a fixed code, the caller's trace id, event id and context. reportEvent adds a
 * settings value and the message as params, while reportSimpleEvent adds only the message. The
 * param keys are produced by the decrypt helpers on every call.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportRequest;
import com.qq.e.comm.plugin.report.ReportSender;

/**
 * 事件上报通道2
 *
 */
public class EventReporter2 {

	public static void reportEvent(long traceId, int eventId, String message, AdReportContext context) {
		ReportRequest req = new ReportRequest(2020001).setTraceId(traceId); 
		req.setEventId(eventId);
		req.setContext(context);
		// Read from the SDK settings at send time, so each report carries the value current when
		// it is sent rather than one kept here.
		int sum = SdkContext.getInstance().getComponents().getSettings().getValue();
		ReportParams params = new ReportParams();
        String intParamKey = Base64DecryptUtils.decrypt(new byte[]{}, 5);
        String stringParamKey = HexDecryptUtils.decrypt(new byte[]{}, 18);

        req.setParams(params.put(intParamKey, Integer.valueOf(sum)).put(stringParamKey, message));
		ReportSender.send(req);
	}
	
	public static void reportSimpleEvent(long traceId, int eventId, String message, AdReportContext context) {
		ReportRequest req = new ReportRequest(2020002).setTraceId(traceId); 
		req.setEventId(eventId);
		req.setContext(context);
		ReportParams params = new ReportParams();
        String stringParamKey = Base64DecryptUtils.decrypt(new byte[]{}, 138);
		req.setParams(params.put(stringParamKey, message));
		ReportSender.send(req);
	}
	
	

}
