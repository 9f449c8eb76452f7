/*
 * Runnable that asks the server for a fault notice for the current app, then either shows it or
 * falls back to the ordinary notice flow. A FaultInfo with status 0 opens ViewFaultNoticeActivity
 * from the anti-addiction SDK's activity, with the fault info and app entry as extras. Otherwise,
 * including a null result, NoticeManager requests ordinary notices with a
 * FaultNoticeRequestListener. Any exception is caught and logged, so nothing propagates to the
 * thread running the task.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.notice.NoticeManager;
import com.xiaomi.gamecenter.sdk.protocol.login.FaultInfo;
import com.xiaomi.gamecenter.sdk.protocol.login.MessageRequest_GetFaultNotice;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.fault.ViewFaultNoticeActivity;

public class FaultNoticeTask implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final MiCommplatform platform;
	public final MiAppInfo appInfo;

	public FaultNoticeTask(MiCommplatform platform, MiAppInfo appInfo) {
		this.platform = platform;
		this.appInfo = appInfo;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], void.class).isSupported) {
			return;
		}
		try {
			MiAppEntry miAppEntry = new MiAppEntry(appInfo);
			// execute() returns the FaultInfo directly, so run() blocks until the request
			// finishes.
			FaultInfo faultInfo = new MessageRequest_GetFaultNotice(
					MiCommplatform.getApplicationContext(), miAppEntry).execute();
			Logger.d(MiCommplatform.TAG,
					HexDecryptUtils.decrypt(new byte[]{}, 110) + faultInfo);
			if (faultInfo != null && faultInfo.getStatus() == 0) {
				Intent intent = new Intent(MiAntiSDK.getActivity(), ViewFaultNoticeActivity.class);
				intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 177), faultInfo);
				intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 155), miAppEntry);
				MiAntiSDK.getActivity().startActivity(intent);
				// Returning here keeps the ordinary notices from also being requested once a fault
				// notice has been shown.
				return;
			}
			NoticeManager.getInstance().requestNotices(MiCommplatform.sApplication, new FaultNoticeRequestListener(this));
		} catch (Exception e) {
			Logger.e(MiCommplatform.TAG, e.getMessage());
		}
	}

}
