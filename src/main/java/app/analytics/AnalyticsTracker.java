package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.device.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import app.core.base.base.common.AbstractApiRequest;
import app.core.base.base.common.AppHolder;
import app.core.base.common.util.ConfigReader;
import app.core.base.common.util.Logger2;

public class AnalyticsTracker {
    public static final String enabled = Base64DecryptUtils.decrypt(new byte[]{}, 179);

    private static String cacheManager = "";
    private static boolean closeAd;
    private static long adInfo;

    // Common event parameters plus the elapsed time since init and a duration capped at 40 seconds.
    private static HashMap<String, Object> imageReady(String event, int time) {
        HashMap<String, Object> map = cache(null);
        int t = (int) (System.currentTimeMillis() - adInfo);
        if (t < 0) {
            t = 0;
        }
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 237), t);

        if (time == 0) {
            time = (int) (System.currentTimeMillis() - AbstractApiRequest.adHeight()) / 1000;
        }
        if (time > 40) {
            map.put(Base64DecryptUtils.decrypt(new byte[]{}, 224), 40);
            map.put(HexDecryptUtils.decrypt(new byte[]{}, 59), "" + 40);
            map.put(HexDecryptUtils.decrypt(new byte[]{}, 29), Base64DecryptUtils.decrypt(new byte[]{}, 114));
        } else {
            map.put(HexDecryptUtils.decrypt(new byte[]{}, 160), time);
            map.put(HexDecryptUtils.decrypt(new byte[]{}, 151), time + "");
        }
        return map;
    }

    public static HashMap<String, Object> failureCount(Map<String, Object> adContainer) {
        HashMap<String, Object> failureCount = new HashMap<>();
        failureCount.put(HexDecryptUtils.decrypt(new byte[]{}, 154), SdkConfig.getAppInfo());
        if (!TextUtils.isEmpty(SdkConfig.getStoredAdId())) {
            failureCount.put(Base64DecryptUtils.decrypt(new byte[]{}, 234), SdkConfig.getStoredAdId());
        }
        if (!TextUtils.isEmpty(SdkConfig.getStoredAccount())) {
            failureCount.put(HexDecryptUtils.decrypt(new byte[]{}, 174), SdkConfig.getStoredAccount());
        }
        failureCount.put(HexDecryptUtils.decrypt(new byte[]{}, 195), SdkConfig.getAppKey());
        if (adContainer != null) {
            for (String key : adContainer.keySet()) {
                failureCount.put(key, adContainer.get(key));
            }
        }
        return failureCount;
    }

    public static void enabled(String event, int time) {
        Log.i(HexDecryptUtils.decrypt(new byte[]{}, 194), Base64DecryptUtils.decrypt(new byte[]{}, 37) + event);
        adInfo(event, imageReady(event, time));
    }

    // Initialises the analytics SDK once per process.
    public static void pending(Context context) {
        if (closeAd) {
            return;
        }
        closeAd = true;
        adInfo = System.currentTimeMillis();
        UMGameAgent.init(context);
        String appKey = ConfigReader.getString(
            context,
            HexDecryptUtils.decrypt(new byte[]{}, 182)
        );
        String pushSecret = ConfigReader.getString(
            context,
            Base64DecryptUtils.decrypt(new byte[]{}, 199)
        );
        String channel = SdkConfig.getIdentifier();
        Logger2.d(
            HexDecryptUtils.decrypt(new byte[]{}, 20),
            Base64DecryptUtils.decrypt(new byte[]{}, 18) + channel
        );
        UMConfigure.init(context, appKey, channel, 1, pushSecret);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    public static void cacheManager(String event, Map<String, Object> adContainer) {
        HashMap<String, Object> data = imageReady(event, 0);
        if (adContainer != null) {
            data.putAll(adContainer);
        }
        adInfo(event, data);
    }

    public static void adInfo(String event, Map<String, Object> adContainer) {
        Log.i(
            Base64DecryptUtils.decrypt(new byte[]{}, 245),
            HexDecryptUtils.decrypt(new byte[]{}, 248) + event + Base64DecryptUtils.decrypt(new byte[]{}, 240) + adContainer
        );
        Context context = AppHolder.getInstance().getContext();
        if (context != null) {
            if (adContainer != null) {
                MobclickAgent.onEventObject(context, event, failureCount(adContainer));
            } else {
                MobclickAgent.onEvent(context, event);
            }
        }
    }

    public static void closeAd(String event) {
        if (HexDecryptUtils.decrypt(new byte[]{}, 117).equals(event)) {
            cacheManager = SdkConfig.getWifiSsid();
        }
        adInfo(event, imageReady(event, 0));
    }

    public static HashMap<String, Object> cache(Map<String, String> adContainer) {
        HashMap<String, Object> cache = new HashMap<>();
        cache.put(HexDecryptUtils.decrypt(new byte[]{}, 46), SdkConfig.getAppInfo());
        if (!TextUtils.isEmpty(SdkConfig.getStoredAdId())) {
            cache.put(HexDecryptUtils.decrypt(new byte[]{}, 198), SdkConfig.getStoredAdId());
        }
        if (!TextUtils.isEmpty(SdkConfig.getStoredAccount())) {
            cache.put(HexDecryptUtils.decrypt(new byte[]{}, 124), SdkConfig.getStoredAccount());
        }
        cache.put(HexDecryptUtils.decrypt(new byte[]{}, 62), SdkConfig.getAppKey());
        if (adContainer != null) {
            for (String key : adContainer.keySet()) {
                cache.put(key, adContainer.get(key));
            }
        }
        return cache;
    }
}
