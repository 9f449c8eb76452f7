/*
 * Three unrelated static predicates: a non-empty string of at most 12 characters, a load result
 * code of 100, and a fixed string prefix.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.qq.e.comm.plugin.loader.result.LoadResult;

public class ValueChecks {
	public static boolean isShortText(String s) {
		return !TextUtils.isEmpty(s) && s.length() <= 12;
	}

	public static boolean isDefaultType(LoadResult result) {
		return result.getCode() == 100;
	}

	public static boolean hasPrefix(String s) {
		// A null argument throws NullPointerException.
		return s.startsWith(Base64DecryptUtils.decrypt(new byte[]{}, 191));
	}
}
