/*
 * Answers the anti-addiction listener's isVerified query by starting an ID verification through
 * VerifyID and blocking the calling thread until the callback releases a latch of count 1. The
 * outcome comes back through a one-element boolean array shared with IdVerifyCallback.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.anti.AppAntiStateChangeListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

import java.util.concurrent.CountDownLatch;

public class IdVerifyWaiter implements AppAntiStateChangeListener.AntiStateListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final MiCommplatform platform;

	public IdVerifyWaiter(MiCommplatform platform) {
		this.platform = platform;
	}

	@Override
	public boolean isVerified() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// A one-element array lets IdVerifyCallback write the outcome back, since a plain local
		// boolean cannot be changed from another object; it stays false unless the callback sets
		// it.
		final boolean[] result = {false};
		CountDownLatch lock = new CountDownLatch(1);
		// Blocks until the verification callback releases the latch
		VerifyID.verify(MiCommplatform.getApplicationContext(), Base64DecryptUtils.decrypt(new byte[]{}, 244), 404, new IdVerifyCallback(this, result, lock));
		try {
			// If the thread is interrupted, waiting stops and the array's current value is
			// returned.
			lock.await();
		} catch (InterruptedException e) {
		}
		return result[0];
	}

}
