package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.tencent.ams.a.a.a.a_2;

public class FeatureSwitches {

	/**
	 * @return true if switch A is configured as 0.
	 */
	public static boolean isSwitchAOff() {
		return SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 1), 0) == 0;
	}

	/**
	 * @return true if switch B is configured as 0.
	 */
	public static boolean isSwitchBOff() {
		return SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 211), 0) == 0;
	}

	/**
	 * @return true if switch C is configured as 0.
	 */
	public static boolean isSwitchCOff() {
		return SdkContext.getInstance().getSettings().getInt(HexDecryptUtils.decrypt(new byte[]{}, 36), 0) == 0;
	}

	/**
	 * Initializes the URL builder and hands the URL built from logUrl to UrlHandler when enabled.
	 */
	public static void reportIfEnabled(String logUrl) {
		if (SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 245), 1) == 0 || TextUtils.isEmpty(logUrl)) {
			return;
		}
        a_2.a().b(SdkContext.getInstance().getContext(), SdkContext.getInstance().getSettings().getConfigValue(Base64DecryptUtils.decrypt(new byte[]{}, 70)));
		UrlHandler.sendGetRequest(a_2.a().a(logUrl));
	}
}
