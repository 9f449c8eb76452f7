package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.cache.IntegerCache;

import java.util.HashMap;
import java.util.Map;

public class AdTypeResolver {
	public static Map<Integer, String> typeNames;
	public static Integer lastType;

	public static int resolveType(String type) {
		Integer typeValue = SdkContext.getInstance().getSettings().getInt(type, 0);
		lastType = typeValue;
		if (typeValue < 10000) {
			return typeValue;
		}
		// Values from 10000 up are looked up again in the cache
		typeValue = IntegerCache.getInstance().getInt(String.valueOf(typeValue), 0);
		lastType = typeValue;
		return typeValue;
	}

	/**
	 * Returns the name registered for the resolved type value.
	 *
	 * @param type The specified type key.
	 *
	 * @return The registered name, or null if there is none.
	 */
	public static String getTypeName(final String type) {
		if (typeNames == null) {
			typeNames = new HashMap<Integer, String>();
			typeNames.put(2, Base64DecryptUtils.decrypt(new byte[]{}, 110));
			typeNames.put(3, HexDecryptUtils.decrypt(new byte[]{}, 0));
			typeNames.put(4, Base64DecryptUtils.decrypt(new byte[]{}, 134));
		}
		return typeNames.get(resolveType(type));
	}

	public static boolean isNativeType(String type) {
		return resolveType(type) == 4;
	}

	public static boolean isSpecialType(String type) {
		int typeValue = resolveType(type);
		if (typeValue == 0 || typeValue == 2) {
			return false;
		}

		return true;
	}

	/**
	 * Is the specified double value a fractional value?
	 *
	 * @param value
	 *          double value.
	 *
	 * @return true if the value is greater than 0 and less than 1.
	 */
	public static boolean isFraction(final double value) {
		return value > 0.0 && value < 1.0;
	}

	/**
	 * Determines whether the specified floating point value is 0.
	 *
	 * @param value
	 *          floating point value
	 * @return true if it is 0
	 */
	public static boolean isZero(final double value) {
		return value == 0;
	}
}
