/*
 * Builds JSONObject payloads that describe an app package, the device's environment and
 * identifiers, and its screen and build details, with values read from DeviceProperties,
 * ClientProperties, KeyConstants, AppInfo and Build. Each builder fills a new JSONObject and takes
 * every key from a decrypt call. If a put throws, the builder logs the exception and returns the
 * partly filled object instead of failing. KeyConstants.isAdvertisingIdPreferred decides which
 * identifier set buildDeviceInfo writes and whether buildHardwareInfo adds its last fields.
 * buildAppInfo is the entry point for the running app and hands its own package name to
 * buildPayload.
 */
package adsdk.core.impl.base.common.utils.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.utils.clientinfo.AdvertisingIdHelper;

import java.util.Locale;

import org.json.JSONObject;

import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.impl.base.common.utils.KeyConstants;
import adsdk.core.impl.base.common.utils.AppInfo;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.impl.base.common.utils.client.ClientProperties;
import adsdk.core.impl.base.common.utils.device.DeviceProperties;

public final class HttpResponse {

    // Returns null when there is no context or no package name; on a failed put the fields added so far are returned.
    public static JSONObject buildPayload(Context context, String str) {
        // TextUtils.isEmpty is true for both null and "", so an empty package name also gets null,
        // never a payload with a blank name.
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 255), DeviceProperties.getClientVersion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 131), str);
            // The same package name is both stored and passed to describePackage, so the payload
            // describes whichever package the caller names, not necessarily the running app.
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 178), DeviceProperties.describePackage(context, str));
        } catch (Exception e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{}, 203), Base64DecryptUtils.decrypt(new byte[]{}, 227), e);
        }
        // A non-null result does not mean every key is present, because a failed put still reaches
        // this return.
        return jSONObject;
    }

    // Stops at the first failed put and returns the fields added so far.
    public static JSONObject buildDeviceInfo(Context context) {
        // Unlike buildPayload, there is no null check on context here; it goes straight to the
        // property readers.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 215), DeviceProperties.getOsType());
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 192), DeviceProperties.getLanguage());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 111), DeviceProperties.getCountry());
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 91), DeviceProperties.getTimeZone());
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 81), ClientProperties.getDisplayInfo(context));
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 87), ClientProperties.getNetworkType(context));
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 126), ClientProperties.getOperator(context));
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 164), AppInfo.getAppVersion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 240), AppContextHolder.getHostPackageName());
            // Either the advertising identifiers or the device identifiers are sent, never both.
            if (KeyConstants.isAdvertisingIdPreferred()) {
                jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 106), AdvertisingIdHelper.d().c());
                jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 151), KeyConstants.getAdvertisingIdStatus(context));
            } else {
                jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 11), DeviceProperties.getDeviceId(context));
                jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 186), DeviceProperties.getAndroidId(context));
                jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 131), KeyConstants.getDeviceIdentifier(context));
                jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 118), DeviceProperties.getSerial(context));
                jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 240), ClientProperties.getUserAgent());
                jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 1), KeyConstants.getHardwareIdentifier(context));
                jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 38), KeyConstants.getSubscriberIdentifier(context));
                jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 8), KeyConstants.getNetworkIdentifier(context));
            }
            // This put comes after the branch, so it is written in both modes, but it is skipped
            // if any put inside the branch throws.
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 173), DeviceProperties.getBuildFlavor());
            return jSONObject;
        } catch (Exception e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{}, 19), Base64DecryptUtils.decrypt(new byte[]{}, 242), e);
            return jSONObject;
        }
    }

    // Stops at the first failed put and returns the fields added so far.
    public static JSONObject buildHardwareInfo(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 123), DeviceProperties.getScreenWidth(context));
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 178), DeviceProperties.getScreenHeight(context));
            // The cast drops the fraction instead of rounding, so a density of 2.75 is sent as 2.
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 99), (int) DeviceProperties.getScreenDensity(context));
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 196), Build.MODEL);
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 77), Build.DEVICE);
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 251), DeviceProperties.getScreenDpi(context));
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 6), DeviceProperties.getOsVersion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 186), DeviceProperties.getBuildVersion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 145), KeyConstants.getRegion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 113), Build.MANUFACTURER.toLowerCase(Locale.US));
            // The mode flag is sent as a boolean, so the receiver can tell which identifier set
            // buildDeviceInfo wrote.
            jSONObject.put(Base64DecryptUtils.decrypt(new byte[]{}, 45), KeyConstants.isAdvertisingIdPreferred());
            // The value is a fixed decrypted constant, not a reading from the device.
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 72), Base64DecryptUtils.decrypt(new byte[]{}, 77));
            // The last two fields are only added in advertising-id mode.
            if (!KeyConstants.isAdvertisingIdPreferred()) {
                return jSONObject;
            }
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 220), DeviceProperties.getRomVersion());
            jSONObject.put(HexDecryptUtils.decrypt(new byte[]{}, 8), DeviceProperties.getSystemBuild());
            return jSONObject;
        } catch (Exception e) {
            Logger3.error(HexDecryptUtils.decrypt(new byte[]{}, 197), HexDecryptUtils.decrypt(new byte[]{}, 55), e);
            return jSONObject;
        }
    }

    /**
     * This is the only builder that checks context before calling getPackageName, which would
     * throw on null.
     */
    public static JSONObject buildAppInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The package name comes from the context itself, so the payload describes the running
        // app, and an empty name still returns null through buildPayload's check.
        return buildPayload(context, context.getPackageName());
    }

}
