/*
 * Builds integer bit masks that describe request capabilities. computeFlagsForPos sets the base
 * bits from a per-position setting and device and feature probes. computeFlags and
 * computeFlagsWithStatus then add bits 1, 64 and 2048 under different conditions. isSpecialAdType
 * parses a configured list of ad types into a static set on its first call.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.ad.AdRequestInfo;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.device.DeviceChecker;
import com.qq.e.comm.plugin.feature.FeatureProbe;
import com.qq.e.comm.plugin.intersitial3.InterstitialChecker;
import com.qq.e.comm.plugin.splash.SplashChecker;

import java.util.HashSet;

public class AdSpecialTypes {
	
	/**
	 * Stays null until the first isSpecialAdType call and is never reset, so later changes to the
	 * setting are not seen.
	 */
	public static HashSet<Integer> specialAdTypes = null;
	
	/**
	 * Builds the capability bit flags for an ad request.
	 */
	public static int computeFlags(AdRequestInfo adRequestInfo) {
        int flags = computeFlagsForPos(adRequestInfo.getPosId());
		
		// True only when the setting is exactly 1; the default is 0.
		boolean isUnified = SdkContext.getInstance().getSettings().getInt(HexDecryptUtils.decrypt(new byte[]{}, 32), 0) == 1;
        
        // When this gate is on (default 1), bit 1 is set for unified requests, or otherwise only
        // when the environment mode equals a fixed string.
        if (SdkContext.getInstance().getSettings().getInt(HexDecryptUtils.decrypt(new byte[]{}, 251), 1) == 1) {
            if (isUnified) {
				flags = flags | 1;
            } else {
    			String format = SdkContext.getInstance().getEnvironment().getMode();
    			if (HexDecryptUtils.decrypt(new byte[]{}, 185).equals(format)) {
    				flags = flags | 1;
    			}
            }
        }
        if (adRequestInfo.isFeatureEnabled()) {
            flags |= 2;
        }
        if (isSpecialAdType(adRequestInfo.getAdType())) {
            flags |= 64;
        }
        // Bit 2048 needs both a splash request and isDebugDisabled.
        if ((SplashChecker.isSplashRequest(adRequestInfo)) && isDebugDisabled()) {
            flags |= 2048;
        }
        return flags;
    }
	
	public static boolean isDebugDisabled() {
		String value = (String) GlobalSetting.getExtraUserData().get(Base64DecryptUtils.decrypt(new byte[]{}, 61));
		// A missing key gives a null value, and equals(null) is false, so it returns true; a
		// non-String value would throw ClassCastException at the cast.
		return !Base64DecryptUtils.decrypt(new byte[]{}, 86).equals(value);
	}

	public static int computeFlagsForPos(String posid) {
        // 188 is 60 plus bit 128, so the position setting controls only bit 128. With every probe
        // true the result is 128700; with none true and the setting 0 it is 26172.
        int flags = isPosTypeEnabled(posid) ? 188 : 60;
        // Bits 512, 1024, 8192 and 16384 are always set; bits 4096, 32768 and 65536 depend on the
        // checks below.
        flags |= 512;
        flags |= 1024;
        if (InterstitialChecker.isSupported(posid)) {
            flags |= 4096;
        }
        flags |= 8192;
        flags |= 16384;
        if (FeatureProbe.isAvailable(true)) {
            flags |= 32768;
        }
        if (DeviceChecker.isSupported(SdkContext.getInstance().getContext())) {
            flags |= 65536;
        }
        return flags;
	}
	
	public static boolean isPosTypeEnabled(String posType) {
		// A position with no setting counts as enabled, because the default is 1.
		return SdkContext.getInstance().getSettings().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 3), posType, 1) == 1;
	}

	/**
	 * The argument is used as a position id. Here bit 1 depends only on the mode, bit 64 is always
	 * set, and bit 2048 needs no splash check.
	 */
	public static int computeFlagsWithStatus(String adType) {
		int flags = computeFlagsForPos(adType);
		String format = SdkContext.getInstance().getEnvironment().getMode();
		boolean posidv2Enabled = false;
		if (HexDecryptUtils.decrypt(new byte[]{}, 132).equals(format)) {
			posidv2Enabled = true;
		}
		
		if (posidv2Enabled) {
			flags |= 1;
		}
		
		flags = flags | 64;
		
        if (isDebugDisabled()) {
            flags |= 2048;
        }
        
        return flags;
	}
	
	public static boolean isSpecialAdType(int adtype) {
        // The configured list is parsed once and cached
        if (specialAdTypes == null) {
            specialAdTypes = new HashSet<Integer>();
            try {
            	String featureValue = SdkContext.getInstance().getSettings().getString(Base64DecryptUtils.decrypt(new byte[]{}, 208), HexDecryptUtils.decrypt(new byte[]{}, 183));
                // If any part fails to parse, the exception is logged and the types added before
                // it stay cached.
                String[] types = featureValue.split(HexDecryptUtils.decrypt(new byte[]{}, 252));
    
                for (String type : types) {
                    specialAdTypes.add(Integer.parseInt(type));
                }
            } catch (Exception e) {
                Logger2.logError(e.getMessage(), e);
            }
        }
        // The six fixed AdType values always count as special, whatever the configured list holds.
        return !specialAdTypes.isEmpty() && specialAdTypes.contains(adtype)
                || (adtype == AdType.EXPRESS2.getValue())
                || (adtype == AdType.NATIVEUNIFIEDAD.getValue())
                || (adtype == AdType.UNIFIED_INTERSTITIAL_FULLSCREEN.getValue())
                || adtype == AdType.INTERSTITIAL3_FULL.getValue()
                || (adtype == AdType.REWARDVIDEOAD.getValue())
                || (adtype == AdType.REWARDVIDEOAD2.getValue());
    }
}
