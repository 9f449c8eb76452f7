package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.cache.IntegerCache;
import com.qq.e.comm.plugin.check.AdTypeChecker;
import com.qq.e.comm.plugin.core.SdkManager;
import com.qq.e.comm.plugin.core.component.AdSourceRecorder;
import com.qq.e.comm.plugin.core.component.ComponentProvider;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.json.JsonProcessor;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportSender;

import java.util.Deque;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDataUtil {

    public static int lastAdCount = Integer.MIN_VALUE;
    public static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 13);

    public static int getAdSource(AdItem adItem) {
        String adSourceKey;
        if (AdTypeChecker.isPrimaryType(adItem)) {
            adSourceKey = Base64DecryptUtils.decrypt(new byte[]{}, 160);
        } else {
            if (!AdTypeChecker.isSecondaryType(adItem)) {
                return 0;
            }
            adSourceKey = HexDecryptUtils.decrypt(new byte[]{}, 125);
        }

        // 默认返回1
        return SdkManager.getInstance().getConfig().getInt(adSourceKey, adItem.getPlacementId(), 1);
    }

    /**
     * 创建文件存储key
     */
    public static String buildPrefKey(String key, String posId) {
        return String.format(Base64DecryptUtils.decrypt(new byte[]{}, 56), key, posId);
    }

    public static void saveAdSource(String adSourceKey, String posId, AdItem adItem) {
        int adSource;

        if (TextUtils.isEmpty(posId) || TextUtils.isEmpty(adSourceKey)) {
            Logger2.logMessage(TAG, HexDecryptUtils.decrypt(new byte[]{}, 168) + posId
                    + Base64DecryptUtils.decrypt(new byte[]{}, 162) + adSourceKey);
            return;
        }

        adSource = SdkManager.getInstance().getConfig().getInt(adSourceKey, posId, 0);
        if (adSource > 10000) {
            adSource = IntegerCache.getInstance().getValue(adItem.getPositionId(), String.valueOf(adSource), 0);
        }

        // 将广告源信息存储到shardPref中
        SdkManager.getInstance().getContext()
                .getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 190), Context.MODE_PRIVATE).edit()
                .putInt(buildPrefKey(adSourceKey, posId), adSource)
                .apply();
    }

    /**
     * 上报解析后的广告源，并返回需要执行的阶段
     */
    public static Deque<Integer> getReportStages(AdItem adItem) {
        boolean splashEnabled = isSplashEnabled(adItem);
        boolean autoLoadEnabled = isAutoLoadEnabled(adItem);
        int adSource = getAdSource(adItem);
        if (adSource > 10000) {
            int resolvedSource = IntegerCache.getInstance().getValue(adItem.getPositionId(), String.valueOf(adSource), 0);
            if (resolvedSource > 0) {
                int flags;
                if (autoLoadEnabled) {
                    flags = 3;
                } else {
                    flags = 1;
                }
                if (splashEnabled) {
                    flags |= 4;
                }

                Logger2.logFormat(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 103),
                        new Object[]{resolvedSource, flags});
                ReportSender.send(9411106, AdReportContext.of(adItem), resolvedSource, flags, null);
                if (lastAdCount != Integer.MIN_VALUE) {
                    ReportSender.send(9411104, AdReportContext.of(adItem), lastAdCount == resolvedSource ? 0 : 1);
                }

                lastAdCount = resolvedSource;
            }
        }

        Deque<Integer> stages = new LinkedList<>();
        stages.push(10);
        int stage;
        if (splashEnabled && autoLoadEnabled) {
            if (adSource > 10000) {
                int resolvedSource = IntegerCache.getInstance().getValue(adItem.getPositionId(), String.valueOf(adSource), 0);
                if (resolvedSource > 0) {
                    adItem.setAdSource(resolvedSource);
                    ComponentProvider.get(adItem.getServiceKey(), AdSourceRecorder.class)
                            .record(adSource * 100 + resolvedSource);
                }

                adSource = resolvedSource;
            }

            if (adSource == 3) {
                stage = 3;
            } else if (adSource == 2) {
                stage = 2;
            } else {
                return stages;
            }
        } else if (isSplashEnabled(adItem)) {
            stage = 3;
        } else if (isAutoLoadEnabled(adItem)) {
            stage = 2;
        } else {
            return stages;
        }

        stages.push(stage);
        return stages;
    }

    /**
     * 获取广告源是否设置为1
     *
     * @param key 广告源key
     * @param posId 广告位id
     */
    public static boolean isAdSourceSet(String key, String posId) {
        boolean adSetBool = false;

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(posId)) {
            Logger2.logMessage(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 30) + key
                    + HexDecryptUtils.decrypt(new byte[]{}, 159) + posId);
            return false;
        }

        int adSource = SdkManager.getInstance().getConfig().getInt(key, posId, 0);

        if (adSource > 10000) {
            adSource = SdkManager.getInstance().getContext()
                    .getSharedPreferences(HexDecryptUtils.decrypt(new byte[]{}, 184), Context.MODE_PRIVATE)
                    .getInt(buildPrefKey(key, posId), 0);
        }

        if (adSource == 1) {
            adSetBool = true;
        }

        return adSetBool;
    }

    public static boolean isAdSourceValid(AdItem adItem) {
        if (getAdSource(adItem) > 10000) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSplashEnabled(AdItem adItem) {
        return AdFilterChain.passesAll(adItem);
    }

    public static boolean isAutoLoadEnabled(AdItem adItem) {
        boolean extraEmpty = TextUtils.isEmpty(adItem.getExtraJson());

        boolean result = true;
        if (!extraEmpty) {
            return hasExtraJson(adItem);
        } else {
            String configKey;
            boolean configEnabled;
            if (AdTypeChecker.isPrimaryType(adItem)) {
                configKey = HexDecryptUtils.decrypt(new byte[]{}, 88);
            } else {
                configKey = Base64DecryptUtils.decrypt(new byte[]{}, 187);
            }

            if (SdkManager.getInstance().getConfig().getInt(configKey, adItem.getPlacementId(), 1) == 1) {
                configEnabled = true;
            } else {
                configEnabled = false;
            }

            if (!configEnabled || DeviceUtils.isDeviceSupported()) {
                result = false;
            }

            return result;
        }
    }

    public static boolean hasExtraJson(AdItem adItem) {
        boolean rtn = false;

        String extraJson = adItem.getExtraJson();
        if (!TextUtils.isEmpty(extraJson)) {
            try {

                JSONObject jsonObject = new JSONObject(extraJson);
                jsonObject = JsonProcessor.getInstance().process(jsonObject);
                String extraInfoStr = jsonObject.optString(Base64DecryptUtils.decrypt(new byte[]{}, 113));
                if (!TextUtils.isEmpty(extraInfoStr)) {
                    String funcInfoStr = new JSONObject(extraInfoStr).optString(Base64DecryptUtils.decrypt(new byte[]{}, 80));
                    if (new JSONObject(funcInfoStr).length() > 0) {
                        rtn = true;
                    }
                }
            } catch (JSONException exception) {
                // 解析失败时视为没有配置
            }
        }

        return rtn;
    }
}
