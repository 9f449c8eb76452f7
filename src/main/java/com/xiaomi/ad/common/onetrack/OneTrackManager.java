/*
 * Keeps one shared OneTrack analytics client. init configures the client and creates it from the
 * application context, and track sends events to it and logs each event name. Callers get the
 * manager from getInstance and must call init before track, because track uses the client that
 * init stores.
 */
package com.xiaomi.ad.common.onetrack;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.Map;

import adsdk.core.config.prefs.AdInfo;

public class OneTrackManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built manager.
     */
    public static volatile OneTrackManager instance;

    public OneTrack oneTrack;

    public static OneTrackManager getInstance() {
        if (instance == null) {
            synchronized (OneTrackManager.class) {
                if (instance == null) {
                    instance = new OneTrackManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        OneTrack.setAccessNetworkEnable(context.getApplicationContext(), true);

        Configuration configuration = new Configuration.Builder()
                .setExceptionCatcherEnable(true)
                .setMode(OneTrack.Mode.SDK)
                .setChannel(HexDecryptUtils.decrypt(new byte[]{}, 32))
                .setAutoTrackActivityAction(false) // 关闭自带的自动埋点
                .setAppId(Base64DecryptUtils.decrypt(new byte[]{}, 165))
                .build();
        oneTrack = OneTrack.createInstance(context.getApplicationContext(), configuration);
        oneTrack.setCustomPrivacyPolicyAccepted(true);

        // Debug mode follows the ad-closing flag in AdInfo. The SDK is then forced on and out of
        // test mode.
        OneTrack.setDebugMode(AdInfo.editors().isCloseAd);
        OneTrack.setDisable(false);
        OneTrack.setTestMode(false);

        MLog.i(Base64DecryptUtils.decrypt(new byte[]{}, 111), HexDecryptUtils.decrypt(new byte[]{}, 251));
    }

    public void track(String eventName, Map<String, Object> eventInfo) {
        oneTrack.track(eventName, eventInfo);

        String message = Base64DecryptUtils.decrypt(new byte[]{}, 38) + eventName;
        MLog.i(HexDecryptUtils.decrypt(new byte[]{}, 20), message);
    }
}
