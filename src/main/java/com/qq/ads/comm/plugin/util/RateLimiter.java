package com.qq.ads.comm.plugin.util;

import android.os.SystemClock;

import com.android.lib.string.decrypt.HexDecryptUtils;

public final class RateLimiter {

	/** Rate Limits the number of requests per a counting period. **/
	public final int ratePerMinute;

	/** The last of refill time in milliseconds. **/
	public long lastTickTime = -1;

	/** The counter of tokens. **/
	public int tokens;

	/**
	 * Create a new request rate limiter.
	 *
	 * @param tokenCount
	 *          the refill rate per minute
	 */
	public RateLimiter(final int tokenCount) {
		this.ratePerMinute = tokenCount;
		tokens = tokenCount;
	}

	/**
	 * Get the allowed rate per minute.
	 *
	 * @return allowed rate per minute
	 */
	public final int getRatePerMinute() {
		return ratePerMinute;
	}

	/**
	 * Whether has got tokens exhausted. This is non-blocking.
	 * @return true if no tokens available.
	 */
	public final boolean isExhausted() {

		long refilledAt = lastTickTime;
		final long now = SystemClock.elapsedRealtime();

		if (refilledAt == -1) {
			lastTickTime = now;
		} else {
			refilledAt = lastTickTime;
			final double delta = (now - refilledAt) * (ratePerMinute / 60000.0);
			if (delta >= 1) {
				lastTickTime = now;
			}
			Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 3) + tokens + HexDecryptUtils.decrypt(new byte[]{}, 174) + delta, new Object[0]);
			tokens = (int) (tokens + delta);
			if (tokens > ratePerMinute) {
				tokens = ratePerMinute;
			}
			if (tokens < 1) {
				return true;
			} else {
				tokens--;
			}
		}

		return false;
	}
}
