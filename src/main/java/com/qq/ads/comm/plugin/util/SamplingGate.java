/*
 * Lazily created singleton that, based on a key's hash and a configured percentage, either stores
 * an identifier in shared preferences or removes a stored entry. getInstance uses double-checked
 * locking on a volatile field. checkSampling catches and logs any exception, so a failure never
 * reaches the caller.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;

/**
 * Stores or clears a preference value depending on whether a key falls within
 * the configured sampling percentage.
 */
public class SamplingGate {
	public static volatile SamplingGate sInstance = null;
	public static SamplingGate getInstance() {
		if (sInstance == null) {
			synchronized (SamplingGate.class) {
				if (sInstance == null) {
					sInstance = new SamplingGate();
				}
			}
		}
		return sInstance;
	}
	
	public void checkSampling(final String debugGateKey) {
		try {
			int delta = SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 89), 0);
			// The hash modulo 100 lies in -99..99, and abs maps it to 0..99. A hash of 1234 gives
			// 34 and is stored when the setting is at least 35. The default of 0 means the entry
			// is always cleared.
			if (!TextUtils.isEmpty(debugGateKey) && Math.abs(debugGateKey.hashCode() % 100) < delta) {
				storeValue();
			} else {
				clearStoredValue();
			}
		} catch (Exception e) {
			Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 60) + e.getMessage(), new Object[0]);
		}
	}

	private void storeValue() {
		Context appContext = SdkContext.getInstance().getContext().getApplicationContext();
		SharedPreferences.Editor editor = appContext.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 248), 0).edit();
		String delta = ClientInfo.getIdentifier();
		editor.putString(Base64DecryptUtils.decrypt(new byte[]{}, 175), delta);
		// apply writes asynchronously, so a read straight afterwards may not see the file updated
		// yet.
		editor.apply();
	}

	private void clearStoredValue() {
		Context appContext = SdkContext.getInstance().getContext().getApplicationContext();
		SharedPreferences.Editor editor = appContext.getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 125), 0).edit();
		editor.remove(HexDecryptUtils.decrypt(new byte[]{}, 100));
		editor.apply();
	}
}
