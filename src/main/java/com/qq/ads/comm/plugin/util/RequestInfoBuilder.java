/*
 * Builds the encrypted request parameters sent to the ad server and provides the shared
 * encrypt-and-encode helpers. buildEncryptedParams and buildEncryptedDeviceInfo each assemble a
 * JSONObject from SDK state, serialize it and pass it through encryptAndEncode, which encrypts
 * with CipherUtils and Base64-encodes the bytes; decodeAndDecrypt runs the same steps in reverse.
 * Both builders catch exceptions and return an empty string, while the two helpers let
 * CryptoException reach the caller, as BiddingNotifier expects.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.apkmanager.install.AppInstallChecker;
import com.qq.e.comm.plugin.charset.Charsets;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.device.DeviceIdType;
import com.qq.e.comm.plugin.gdtnativead.NativeAdSupport;
import com.qq.e.comm.plugin.info.SdkInfo;
import com.qq.e.comm.plugin.intersitial2.InterstitialSupport;
import com.qq.e.comm.plugin.postype.PosTypeChecker;
import com.qq.e.comm.plugin.report.ReportSender;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestInfoBuilder {
    public static final String logTag = HexDecryptUtils.decrypt(new byte[]{}, 45);

    public static String buildEncryptedParams(Map<String, Object> extendedParams) {
        // The event is reported before any work, so it counts even when building fails and "" is
        // returned.
        ReportSender.report(1408000, null);
        try {
            boolean hasExtendedInfo;
            int startIndex = 0;

            if (extendedParams != null) {
                Object extArg = extendedParams.get(HexDecryptUtils.decrypt(new byte[]{}, 80));
                if (extArg instanceof String) {
                    // startIndex stays 0 when there are no extended params or the value is not a
                    // String.
                    startIndex = SettingsManager.getInstance().getKeyIndex((String) extArg);
                }
            }

            int availableSlots = SettingsManager.getInstance().size();
            JSONObject payload = new JSONObject();
            // Only a config value of exactly 1 adds the second location element and the device ID;
            // the default is 0.
            hasExtendedInfo = SdkContext.getInstance().getConfig().getInt(HexDecryptUtils.decrypt(new byte[]{}, 203), 0) == 1;

            Pair location = NetworkInfoProvider.getNetworkPair();
            if (location != null) {
                payload.put(Base64DecryptUtils.decrypt(new byte[]{}, 216), location.first);
                if (hasExtendedInfo) {
                    payload.put(HexDecryptUtils.decrypt(new byte[]{}, 10), location.second);
                }
            }

            if (hasExtendedInfo) {
                payload.put(HexDecryptUtils.decrypt(new byte[]{}, 80), DeviceIdType.ANDROIDID.getValue(SdkContext.getInstance().getAppContext()));
            }

            payload.put(HexDecryptUtils.decrypt(new byte[]{}, 80), ClientInfo.getSessionId());
            // This is the key index plus the SettingsManager size; for example, index 3 with 5
            // entries gives 8.
            payload.put(Base64DecryptUtils.decrypt(new byte[]{}, 77), startIndex + availableSlots);

            String jsonString = payload.toString();
            String encodedResult = encryptAndEncode(jsonString);

            Logger2.logDebug(logTag, HexDecryptUtils.decrypt(new byte[]{}, 0), jsonString, encodedResult);
            return encodedResult;
        } catch (Exception e) {
            Logger2.logError(logTag, e.getMessage());
        }
        return "";
    }

    public static JSONObject buildSupportedAdTypes(String placementId) throws JSONException {
        JSONObject typeMap = new JSONObject();
        // Each supported type maps its type code, as a string key, to the value 2; splash is
        // always listed, and the others depend on checks against the placement.
        typeMap.put(String.valueOf(AdType.SPLASH.typeCode), 2);

        if (InterstitialSupport.isSupported(placementId)) {
            typeMap.put(String.valueOf(AdType.UNIFIED_INTERSTITIAL.typeCode), 2);
        }

    
        if (NativeAdSupport.isSupported(placementId)) {
            typeMap.put(String.valueOf(AdType.NATIVEEXPRESSAD.typeCode), 2);
        }

        Context appContext = SdkContext.getInstance().getAppContext();
        // Both the position-type check and the ad-source check must pass before the type is added.
        if (PosTypeChecker.check(HexDecryptUtils.decrypt(new byte[]{}, 177), appContext, placementId)) {
            if (AdDataUtil.isAdSourceSet(HexDecryptUtils.decrypt(new byte[]{}, 21), placementId)) {
                typeMap.put(String.valueOf(AdType.UNIFIED_INTERSTITIAL_FULLSCREEN.typeCode), 2);
            }
        }

   

        if (PosTypeChecker.check(HexDecryptUtils.decrypt(new byte[]{}, 42), appContext, placementId)) {
            if (AdDataUtil.isAdSourceSet(HexDecryptUtils.decrypt(new byte[]{}, 87), placementId)) {
                typeMap.put(String.valueOf(AdType.REWARDVIDEOAD.typeCode), 2);
            }
        }

        return typeMap;
    }

    public static String buildEncryptedDeviceInfo(String placementId) {
        try {
            JSONObject deviceInfo = new JSONObject();
            boolean installed = AppInstallChecker.isAppInstalled(
                    SdkContext.getInstance().getAppContext(), Base64DecryptUtils.decrypt(new byte[]{}, 177));
            deviceInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 177), installed);
            deviceInfo.put(HexDecryptUtils.decrypt(new byte[]{}, 24), SdkInfo.getSdkVersion());
            deviceInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 95), AdSpecialTypes.computeFlagsWithStatus(placementId));
            deviceInfo.put(HexDecryptUtils.decrypt(new byte[]{}, 228), PackageVersionUtils.getDefaultPackageVersion());
            // A JSONException from buildSupportedAdTypes is caught by the outer catch, so the
            // whole method returns "".
            deviceInfo.put(HexDecryptUtils.decrypt(new byte[]{}, 10), buildSupportedAdTypes(placementId));

            String jsonString = deviceInfo.toString();
            String encodedResult = encryptAndEncode(jsonString);

            Logger2.logDebug(logTag, Base64DecryptUtils.decrypt(new byte[]{}, 211), jsonString, encodedResult);
            return encodedResult;
        } catch (Exception e) {
            Logger2.logError(logTag, e.getMessage());
        }
        return "";
    }

    public static String encryptAndEncode(String input) throws CipherUtils.CryptoException {
        String encodedResult = "";
        // Empty or null input is logged and yields "" rather than an encryption of nothing.
        if (TextUtils.isEmpty(input)) {
            Logger2.logError(Base64DecryptUtils.decrypt(new byte[]{}, 208), HexDecryptUtils.decrypt(new byte[]{}, 197));
        } else {
            byte[] encryptedBytes = CipherUtils.encryptWithKey(input.getBytes(Charsets.CHARSET));
            // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP, so the output uses - and _ and has no
            // line breaks; replaceAll then strips a further pattern.
            encodedResult = Base64.encodeToString(encryptedBytes, 10).replaceAll(Base64DecryptUtils.decrypt(new byte[]{}, 208), "");
            Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 6) + input + Base64DecryptUtils.decrypt(new byte[]{}, 81) + encodedResult);
        }
        return encodedResult;
    }

    public static String decodeAndDecrypt(String encodedText) throws CipherUtils.CryptoException {
        if (!TextUtils.isEmpty(encodedText)) {
            // This uses the same URL_SAFE | NO_WRAP flags as encryptAndEncode; malformed text
            // makes Base64.decode throw IllegalArgumentException, which is not caught here.
            byte[] encryptedBytes = Base64.decode(encodedText, 10);
            byte[] decryptedBytes = CipherUtils.decryptWithKey(encryptedBytes);
            // A null result from decryptWithKey falls through to "", the same as empty input.
            if (decryptedBytes != null) {
                return new String(decryptedBytes, Charsets.CHARSET);
            }
        }
        return "";
    }
}
