/*
 * Pins an Activity to the orientation it currently shows and later restores what it had requested
 * before. lockOrientation acts only when the requested orientation is one that follows the sensor.
 * It picks a fixed, possibly reversed, orientation from the configuration and the display
 * rotation, and stores the previous request in a weak map. restoreOrientations puts every stored
 * value back and empties the map, and the Safely variants wrap both and log IllegalStateException.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 锁定方向
 *
 */
public class OrientationLocker {
    // 会随设备旋转而变化的请求方向
    public static final Set<Integer> supportedOrientations;

    static {
        // SCREEN_ORIENTATION_FULL_USER exists from API 18, so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            supportedOrientations = Collections.unmodifiableSet(new HashSet<Integer>(
                    Arrays.asList(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, ActivityInfo.SCREEN_ORIENTATION_USER,
                            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                            ActivityInfo.SCREEN_ORIENTATION_FULL_USER)));
        } else {
            supportedOrientations = Collections.unmodifiableSet(new HashSet<Integer>(
                    Arrays.asList(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, ActivityInfo.SCREEN_ORIENTATION_USER,
                            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR)));
        }
    }
	/**
	 * Weak keys let a destroyed Activity drop out without an explicit restore; each Activity has
	 * at most one entry.
	 */
	public Map<Activity, Integer> originalOrientations = new WeakHashMap<Activity, Integer>(1);


    private boolean supportsRotationLock() {
        // Reverse orientations are requested only on API levels above 8; older levels get plain
        // landscape or portrait.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO;    // 是否支持方向锁定
    }

	public void lockSafely(Activity activity) {
		try {
			lockOrientation(activity);
		} catch (IllegalStateException e) {   	// 非法的状态
			String msg = HexDecryptUtils.decrypt(new byte[]{}, 61);

            LogUtils.log(msg, e);

		}
	}

	public void restoreSafely() {
		try {
			restoreOrientations();
		} catch (IllegalStateException e) {     // 非法的状态
            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 227);

            LogUtils.log(msg, e);
        }
	}


    @SuppressWarnings("deprecation")    // 废弃的概念
    public void lockOrientation(Activity activity) {
		final int requestedOrientation = activity.getRequestedOrientation();

		// Locking twice is harmless: after the first call the requested value is a fixed
		// orientation not in the set, so the second call returns here and the first stored
		// original is kept.
		if (!supportedOrientations.contains(requestedOrientation)) {
			return;
		}

        Resources resources = activity.getResources();
		Configuration config = resources.getConfiguration();
		int orientation = config.orientation;
		Display display = activity.getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();

        String msg = Base64DecryptUtils.decrypt(new byte[]{}, 203)
                + ((orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                HexDecryptUtils.decrypt(new byte[]{4, 101, 11, 111, 28, 127, 30, 110, 11}, 104)
                : Base64DecryptUtils.decrypt(new byte[]{98, 103, 57, 55, 67, 81, 61, 61, 10}, 30))
                + Base64DecryptUtils.decrypt(new byte[]{}, 140)
                + rotation;

		LogUtils.log(msg, new Object[0]);

		// Example: a landscape configuration with ROTATION_270 on API 9 or later gives
		// REVERSE_LANDSCAPE, while ROTATION_90 gives LANDSCAPE.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (supportsRotationLock() && 
					(rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270)) {
        // 反向横屏
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			
            } else {    // 屏幕方向为横屏
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		
        } else {
			// Any non-landscape configuration lands here; rotation 90 or 180 requests
			// REVERSE_PORTRAIT, and 0 or 270 requests PORTRAIT.
			if (supportsRotationLock() && 
					(rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_90)) {
        // 竖立相反方向的定位
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			
            } else {   // 默认是竖屏
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}

		// Stored only after the request returns, so an exception from setRequestedOrientation
		// leaves no entry to restore.
		originalOrientations.put(activity, requestedOrientation);
	}


	public void restoreOrientations() {
        if (originalOrientations == null) {
            String msg = HexDecryptUtils.decrypt(new byte[]{}, 186);
            LogUtils.log(msg);
			return;
		}

        // More than one locked Activity is only logged; all of them are still restored below.
        if (originalOrientations.size() > 1) {

            String msg = Base64DecryptUtils.decrypt(new byte[]{}, 227);

			LogUtils.log(msg);
		}

		for (Activity activity : originalOrientations.keySet()) {
			if (activity != null){
				activity.setRequestedOrientation(originalOrientations.get(activity));
			}
		}
		
		// Cleared after restoring, so a later restore does nothing until the next lock.
		originalOrientations.clear();
	}

}
