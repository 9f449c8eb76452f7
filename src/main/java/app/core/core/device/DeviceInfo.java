/*
 * Provides device and app identifiers through one shared instance, either as public string fields
 * or as getters. The getters read SdkConfig, PrefsStore, ConfigManager, AdEvent2 or AppSettings on
 * every call and need no setup. The fields start empty, except two that start from decoded
 * defaults, and hold values only after init copies a snapshot into them.
 */
package app.core.core.device;

import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.config.ReportUtils;
import com.device.SdkConfig;

import java.util.Locale;

import app.core.base.base.core.common.AppSettings;
import app.core.base.common.util.PrefsStore;
import app.core.core.device.base.AdEvent2;
import app.core.core.device.config.ConfigManager;

public class DeviceInfo {
    /**
     * Set by rootView on first use; assigning it directly replaces the shared instance for every
     * caller.
     */
    public static DeviceInfo adIconView;
    public String busy = Base64DecryptUtils.decrypt(new byte[]{}, 168);
    public String adInfo = "";
    public String adKey = "";
    public String getAdKey = Base64DecryptUtils.decrypt(new byte[]{}, 216);
    public String cache = "";
    public String closeAd = "";
    public String cacheManager = "";
    public String rootView = "";
    public String failureCount = "";
    public String skipView = "";
    public String frameBitmap = "";
    public String enabled = "";
    public String pending = "";
    public String imageReady = "";
    public int touchArea = 0;

    // Lazily created shared instance.
    public static DeviceInfo rootView() {
        if (adIconView == null) {
            adIconView = new DeviceInfo();
        }
        return adIconView;
    }

    // Stored country code, falling back to the default locale's country.
    public String imageReady() {
        String string = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 38), "");
        // An empty stored value, including a missing key, falls back to the locale.
        return TextUtils.isEmpty(string) ? Locale.getDefault().getCountry() : string;
    }

    public String getAdKey() {
        // Reads ConfigManager rather than the getAdKey field, so the two can hold different
        // values.
        return ConfigManager.pending().busy();
    }

    public String failureCount() {
        // Returns an empty string when the preference is missing.
        return PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 69), "");
    }

    public String enabled() {
        return SdkConfig.getDeviceId2();
    }

    public int pending() {
        return SdkConfig.getStoredInt();
    }

    public String allowExternalStorage() {
        // The lookup key is the closeAd field of the current AdEvent2 instance.
        return ConfigManager.pending().adKey(AdEvent2.anchorView().closeAd);
    }

    public String requestConfig() {
        return ReportUtils.requestConfig(HexDecryptUtils.decrypt(new byte[]{}, 10));
    }

    public String allowRootCheck() {
        return SdkConfig.getWifiSsid();
    }

    public String cacheManager() {
        return SdkConfig.getStoredId2();
    }

    public String adInfo() {
        return SdkConfig.getStoredKey();
    }

    public String adIconView() {
        return SdkConfig.getSerialValue();
    }

    public String touchArea() {
        return AppSettings.adInfo().cache();
    }

    public String getOrCreateUuid2() {
        return SdkConfig.getOrCreateUuid2();
    }

    public String adKey() {
        return SdkConfig.getStoredDeviceId();
    }

    public String frameBitmap() {
        return PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 59), "");
    }

    public int closeAd() {
        // Returns 0 when the preference was never written.
        return PrefsStore.getInt(HexDecryptUtils.decrypt(new byte[]{}, 218), 0);
    }

    public String getStoredId() {
        return SdkConfig.getStoredId();
    }

    public String cache() {
        // The operator type is a number from SdkConfig, converted to text here.
        return String.valueOf(SdkConfig.getOperatorType());
    }

    public String busy() {
        // Uses the same AdEvent2 closeAd key as allowExternalStorage, but reads the MMKV store
        // instead of ConfigManager.
        return SdkConfig.getMmkvValue(AdEvent2.anchorView().closeAd);
    }

    /**
     * Overwrites the fields with current values each time it runs; fields not set here (busy,
     * closeAd, touchArea) keep their defaults.
     */
    public void init() {
        enabled = SdkConfig.getOrCreateUuid();
        adInfo = AdEvent2.anchorView().adInfo();
        cacheManager = SdkConfig.getAppKey();
        cache = SdkConfig.getIdentifier();
        failureCount = SdkConfig.getCustomOrDefaultId();
        imageReady = SdkConfig.getAppInfo();
        pending = SdkConfig.getVersionName();
        frameBitmap = Build.VERSION.RELEASE;
        adKey = Build.BRAND;
        rootView = Build.MODEL;
        skipView = SdkConfig.getPlatformState();
        // A network type of 2 selects one decoded label, and any other value selects the other.
        getAdKey = SdkConfig.getNetworkType() == 2
            ? Base64DecryptUtils.decrypt(new byte[]{}, 149)
            : Base64DecryptUtils.decrypt(new byte[]{}, 200);
    }

    public String skipView() {
        return SdkConfig.getDeviceId();
    }
}
