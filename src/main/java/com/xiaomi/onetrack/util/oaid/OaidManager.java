/*
 * Keeps the device OAID in a process-wide singleton and fetches it on demand. When DeviceInfo
 * reports a device-specific source it is tried first; otherwise a content-provider helper is
 * tried, then a settings helper. Every attempt that reaches a source increments retryCount, and
 * once three attempts are used the cached value, possibly empty, is returned without querying
 * again. A non-empty cached value is returned at once.
 */
package com.xiaomi.onetrack.util.oaid;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceOaidUtils;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.ProcessUtils;
import com.xiaomi.onetrack.util.oaid.helpers.ProviderIdHelper;
import com.xiaomi.onetrack.util.oaid.helpers.SettingsIdHelper;

public class OaidManager {
    private static final String TAG = "";
    /**
     * Being volatile, together with the double-checked lock in getInstance, lets other threads see
     * only a fully built instance.
     */
    private static volatile OaidManager instance;
    private volatile boolean oaidRequested = false;
    private volatile String oaid = "";
    private final int MAX_RETRY_COUNT = 3;
    private volatile int retryCount = 0;

    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    private boolean isRetryLimitReached() {
        return retryCount >= MAX_RETRY_COUNT;
    }

    /**
     * In a restricted process, debug builds throw and release builds log and return an empty
     * string, before the cache is consulted. Example: if the provider and settings helpers both
     * return empty on three calls, retryCount reaches 3 and every later call returns the empty
     * oaid immediately.
     */
    public String getOaid(Context context) {
        synchronized (oaid) {
            if (ProcessUtils.isRestricted()) {
                if (Logger2.debugMode) {
                    throw new IllegalStateException(Base64DecryptUtils.decrypt(new byte[]{}, 161));
                } else {
                    Logger2.warn(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 128));
                    return "";
                }

            } else if (oaid != null && !oaid.equals("")) {
                return oaid;
            } else {
                if (isRetryLimitReached()) {
                    Logger2.log(TAG, HexDecryptUtils.decrypt(new byte[]{}, 189));
                    return oaid;
                }
                if (DeviceInfo.supportsDeviceOaid()) {
                    // The device source's result is stored even when it is empty, and this call
                    // then returns without trying the provider or settings helpers.
                    oaid = DeviceOaidUtils.getOaid(context);
                    retryCount++;
                    return oaid;
                }
                ProviderIdHelper providerOaidHelper = new ProviderIdHelper();
                String providerOaid = providerOaidHelper.getOaid(context);
                if (providerOaid == null || providerOaid.equals("")) {
                    SettingsIdHelper settingsOaidHelper = new SettingsIdHelper();
                    String settingsOaid = settingsOaidHelper.getOaid(context);
                    if (settingsOaid == null || settingsOaid.equals("")) {
                        retryCount++;
                        return oaid;
                    }
                    oaid = settingsOaid;
                    retryCount++;
                    return settingsOaid;
                }
                oaid = providerOaid;
                retryCount++;
                return providerOaid;
            }
        }
    }
}
