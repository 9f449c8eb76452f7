/*
 * Receives callbacks from the ordinary notice request that FaultNoticeTask starts when no fault
 * notice is shown, and only logs them: the start of the request, and any error with its message
 * appended. The task reference is stored but not read here.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.notice.RequestListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class FaultNoticeRequestListener extends RequestListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	public final FaultNoticeTask task;

	public FaultNoticeRequestListener(FaultNoticeTask task) {
		this.task = task;
	}

	@Override
	public void onRequestStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 212, new Class[0], void.class).isSupported) {
			return;
		}
		Logger.d(MiCommplatform.TAG, HexDecryptUtils.decrypt(new byte[]{}, 224));
	}

	@Override
	public void onRequestError(String msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 213, new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		// The message is concatenated after a fixed prefix, so a null msg is logged as the text
		// "null".
		Logger.d(MiCommplatform.TAG,
				Base64DecryptUtils.decrypt(new byte[]{}, 77) + msg);
	}
}
