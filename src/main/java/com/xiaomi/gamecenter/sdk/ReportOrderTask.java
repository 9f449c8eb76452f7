/*
 * Runnable that reports one order. It first records an analytics number event, 10000 with a
 * decoded event type, then sends the MiReportOrder through ReqReportOrder using the application
 * and the platform's static app info. Any Throwable from either step is caught and discarded, so
 * nothing propagates to the thread that runs the task.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.milink.ReqReportOrder;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

public class ReportOrderTask implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final MiCommplatform platform;
	
	public final MiReportOrder reportOrder;

	public ReportOrderTask(MiCommplatform platform, MiReportOrder reportOrder) {
		this.platform = platform;
		this.reportOrder = reportOrder;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 193, new Class[0], void.class).isSupported) {
			return;
		}
		try {
			// The analytics event is sent before the report, so it is recorded even when send()
			// then throws.
			DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(10000).eventType(Base64DecryptUtils.decrypt(new byte[]{}, 221)).build());
			ReqReportOrder.send(MiCommplatform.sApplication, reportOrder,
					MiCommplatform.appInfo);
		} catch (Throwable e) {
		}
	}
}
