/*
 * Decides whether an ad item may be shown by running it through an ordered list of filters built
 * once in the static block, and passesAll stops at the first rejection. The order matters: the
 * three later filters read the display rule without a null check and rely on NonNullFilter
 * rejecting a missing rule first. Each of those three first reads a per-position integer setting
 * and accepts outright when it is 0, so any of them can be switched off per position.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.express.ExpressAd;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.model.DisplayRule;
import com.qq.e.comm.plugin.store.AdEventLogger;
import com.qq.e.comm.plugin.store.AdStoreManager;

import java.util.ArrayList;
import java.util.List;

public class AdFilterChain {
	public static final String tag = HexDecryptUtils.decrypt(new byte[]{}, 126);

	public interface Filter {
		boolean accept(AdItem item);
	}

	/**
	 * Shared, mutable and read in insertion order, so adding or reordering entries changes which
	 * checks run before which.
	 */
	public static final List<Filter> filters = new ArrayList<>();
	static {
		filters.add(new NonNullFilter());
		filters.add(new TimeWindowFilter());
		filters.add(new ExpressFilter());
		filters.add(new SkipFilter());
	}

	/**
	 * With an empty list this returns true.
	 */
	public static boolean passesAll(final AdItem item) {
		for (Filter filter : filters) {
			if (!filter.accept(item)) return false;
		}
		return true;
	}

	public static class NonNullFilter implements Filter {
		@Override
		public boolean accept(AdItem item) {
			return item.getDisplayRule() != null;
		}
	}

	public static class TimeWindowFilter implements Filter {
		@Override
		public boolean accept(AdItem item) {
			// The setting defaults to 0, so this check only runs for positions that configure a
			// nonzero value.
			if (SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 158), item.getPosId(), 0) == 0) return true;
			final DisplayRule window = item.getDisplayRule();
			final int windowStart = window.getUpperBound();
			final int windowEnd = window.getLowerBound();
			// The comparison value is the runtime version number, not a clock time.
			final int now = SdkContext.getInstance().getRuntimeInfo().getVersion();
			return now >= windowEnd && (windowStart <= 0 || now <= windowStart);
		}
	}

	public static class ExpressFilter implements Filter {
		@Override
		public boolean accept(AdItem item) {
			if (SdkContext.getInstance().getSettings().getInt(HexDecryptUtils.decrypt(new byte[]{}, 83), item.getPosId(), 0) == 0) return true;
			// Rules not marked express, and items that are not ExpressAd, are accepted unchanged.
			if (!item.getDisplayRule().isExpress() || !(item instanceof ExpressAd)) return true;

			final ExpressAd expressAd = (ExpressAd) item;
			String adName = expressAd.getAdName();
			// An empty ad name is rejected before any other property is read.
			if (TextUtils.isEmpty(adName)) return false;
			final String posid = expressAd.getSecondaryId();
			final int adType = expressAd.getTypeCode();
			boolean isInvalidAd = !expressAd.isValid();
			boolean isDeeplinkLinked = AdPluginUtils.isSpecialEntity(expressAd.getAdInfo());
			boolean isSplashZoomout = expressAd.getAdInfo() != null && expressAd.getAdInfo().isSplashZoomOut();

			Logger2.logWithTag(getTag(), HexDecryptUtils.decrypt(new byte[]{}, 85) + adName + HexDecryptUtils.decrypt(new byte[]{}, 180) + adType + HexDecryptUtils.decrypt(new byte[]{}, 105) + posid + HexDecryptUtils.decrypt(new byte[]{}, 49) + isInvalidAd + HexDecryptUtils.decrypt(new byte[]{}, 103) + isDeeplinkLinked);
			// Type code 30 with an empty secondary id, a valid ad, and neither flag set is
			// accepted; the same ad with secondary id "x" is rejected.
			return ((adType == 30) || (adType == 1000))
					&& TextUtils.isEmpty(posid)
					&& !isInvalidAd
					&& !isDeeplinkLinked
					&& !isSplashZoomout;
		}
	}

	public static class SkipFilter implements Filter {
		@Override
		public boolean accept(AdItem item) {
			// Unlike the other filters this setting defaults to 1, so the check runs unless a
			// position sets it to 0.
			if (SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 71), item.getPosId(), 1) == 0) return true;
			final DisplayRule window = item.getDisplayRule();
			final String skipAd = window.getStatus();
			boolean shouldShowAd = true;
			if (!TextUtils.isEmpty(skipAd)) {
				// A non-empty status rejects the ad only when it matches the fixed string exactly.
				shouldShowAd = !HexDecryptUtils.decrypt(new byte[]{}, 60).equals(skipAd);
			} else {
				// Without a status the ad is accepted only if the store holds an entry for it
				AdEventLogger.log(0, item.getAdType(), window);
				// Event 0 is logged for every status-less check and event 1 only when the ad is
				// then rejected.
				if (AdStoreManager.getInstance().find(window) == null) {
					shouldShowAd = false;
				}
				if (!shouldShowAd) {
					AdEventLogger.log(1, item.getAdType(), window);
				}
			}
			return shouldShowAd;
		}
	}

	public static String getTag() {
		return tag;
	}
}
