/*
 * Maps the BaseAnalytics calls onto the Umeng SDK. Level, bonus, pay, buy and use calls go to
 * UMGameAgent, while lifecycle, profile, page and event calls go to MobclickAgent. The inited
 * flag, set by init, gates only the resume, pause and destroy forwards; every other call is sent
 * whether or not init has run. All event overloads end in the three-argument event method, which
 * normalizes attributes through AnalyticsHelper.prepareMap. Payment sources pass through
 * convertPayType into Umeng's numbering.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.device.info.DeviceInfo;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import platform.core.common.module.util.ConfigReader;
import platform.core.common.module.util.LogUtil;
import platform.core.core.BaseAnalytics;
import platform.core.core.tracking.AnalyticsHelper;

public class AnalyticsAdapter extends BaseAnalytics {
    private static final String TAG = null;
    /**
     * Set by init, so AnalyticsHelper.initTracker runs at most once per instance. While false, the
     * lifecycle forwards are skipped.
     */
    private boolean inited = false;

    @Override
    public void applicationOnCreate(final Application app) {
        // Umeng pre-initialization takes a value read through ConfigReader and the device
        // identifier. It runs at application creation, separately from init.
        UMConfigure.preInit(app, ConfigReader.getValue(app, HexDecryptUtils.decrypt(new byte[]{}, 0x20)),
                DeviceInfo.getIdentifier());
    }

    @Override
    public void applicationAttachBaseContext(Application app) {

    }

    @Override
    public boolean init(final Context context) {
        if (!this.inited) {
            AnalyticsHelper.initTracker(context);
        }
        // Set even on repeat calls, so a second init returns true without touching the tracker.
        this.inited = true;
        return true;
    }

    @Override
    public void setOpenGLContext(final GL10 gl) {
    }

    @Override
    public void setPlayerLevel(final int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(final String levelId) {
        UMGameAgent.startLevel(levelId);
    }

    @Override
    public void finishLevel(final String levelId, final String uniqueId) {
        // uniqueId is not forwarded; Umeng receives only the level id, here and in failLevel.
        UMGameAgent.finishLevel(levelId);
    }

    @Override
    public void failLevel(final String levelId, final String uniqueId) {
        UMGameAgent.failLevel(levelId);
    }

    @Override
    public void bonus(final double coin, final int source) {
        UMGameAgent.bonus(coin, source);
    }

    @Override
    public void bonus(final String item, final int amount, final double unit, final int source) {
        UMGameAgent.bonus(item, amount, unit, source);
    }

    @Override
    public void pay(final double cash, final double coin, final int source) {
        // The source is remapped before sending; for example, source 5 becomes 5 - 1 + 21 = 26.
        UMGameAgent.pay(cash, coin, convertPayType(source));
    }

    @Override
    public void pay(final double cash, final String item, final int amount, final double price, final int source) {
        UMGameAgent.pay(cash,
                item, amount, price, convertPayType(source));
    }

    @Override
    public void buy(final String item, final int amount, final double price) {
        UMGameAgent.buy(item, amount, price);
    }

    @Override
    public void use(final String item, final int amount, final double price) {
        UMGameAgent.use(item, amount, price);
    }

    @Override
    public void onResume(final Activity activity) {
        if (this.inited) {
            MobclickAgent.onResume(activity);
        }
    }

    @Override
    public void onPause(final Activity activity) {
        if (this.inited) {
            MobclickAgent.onPause(activity);
        }
    }

    @Override
    public void onDestroy(final Activity activity) {
        if (this.inited) {
            MobclickAgent.onKillProcess(activity);
        }
    }

    @Override
    public void setDebugMode(final boolean debug) {
    }

    @Override
    public void profileSignIn(final String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    @Override
    public void profileSignIn(final String provider, final String id) {
        MobclickAgent.onProfileSignIn(provider, id);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void eventValue(final Context context, final String id,
                           final HashMap<String, String> attributes, final int duration) {
        MobclickAgent.onEventValue(context, id, attributes, duration);
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode,
                                 final int resultCode, final Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void setFirstLaunchEvent(final Context context, final List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    @Override
    public void onPageStart(final String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(final String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void event(final Context context, final String eventId) {
        // The cast picks the HashMap overload; a bare null would be ambiguous between the String
        // and HashMap overloads.
        event(context, eventId, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String eventId, String label) {
        // The label is stored under the event id as its key, so event(ctx, "win", "lvl3") sends
        // {"win": "lvl3"}.
        final HashMap<String, String> attributes = new HashMap<>();
        attributes.put(eventId, label);
        event(context, eventId, attributes);
    }

    @Override
    public void event(final Context context, final String eventId, final HashMap<String, String> attributes) {
        // The raw HashMap type lets an Integer value be put in later beside the String values.
        final HashMap map = AnalyticsHelper.prepareMap(attributes);
        LogUtil.d(HexDecryptUtils.decrypt(new byte[]{}, 0xea), Base64DecryptUtils.decrypt(new byte[]{}, 0x48) + eventId +
                HexDecryptUtils.decrypt(new byte[]{}, 0x3a) + map);
        // For one specific event id, when the map has a given entry, a String value is read, an
        // entry is removed, and the value is put back parsed as an Integer.
        if (TextUtils.equals(eventId, HexDecryptUtils.decrypt(new byte[]{}, 0x1f))) {
            if (map.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 0x83))) {
                try {
                    final String rewardVideoDuration = (String) map.get(Base64DecryptUtils
                            .decrypt(new byte[]{}, 0xaa));
                    map.remove(Base64DecryptUtils.decrypt(new byte[]{}, 0x99));
                    map.put(Base64DecryptUtils.decrypt(new byte[]{}, 0x63), Integer.parseInt(rewardVideoDuration));
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty attribute map is sent as null rather than as an empty map.
        if (map.size() == 0) {
            MobclickAgent.onEventObject(context, eventId, null);
        } else {
            MobclickAgent.onEventObject(context, eventId, map);
        }
    }

    /**
     * 获取测试设备的设备ID和MAC地址
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Index 0 holds the device id and index 1 the MAC. Both stay null when context is null. If
        // getMac throws, index 0 may already be filled.
        final String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * Values 1 to 29 map to 21 to 49 (x - 1 + 21), and values 100 to 149 map to 50 to 99 (x - 100
     * + 50). Any other value becomes 1. For example, 1 gives 21, 29 gives 49, 100 gives 50 and 149
     * gives 99.
     */
    private static int convertPayType(int nPayType) {
        int nType = nPayType;
        final int BMPWY_PAYTYPE_START_ALI = 0x01;
        final int BMPWY_PAYTYPE_END_ALI = 0x1d;
        final int BMPWY_PAYTYPE_START_WX = 0x64;
        final int BMPWY_PAYTYPE_END_WX = 0x95;
        final int UM_PAYTYPE_ALI = 0x15;
        final int UM_PAYTYPE_WX = 0x32;

        if ((nPayType >= BMPWY_PAYTYPE_START_ALI) && (nPayType <= BMPWY_PAYTYPE_END_ALI)) {
            nType = (nType - BMPWY_PAYTYPE_START_ALI + UM_PAYTYPE_ALI);
        }
        else if ((nPayType >= BMPWY_PAYTYPE_START_WX) && (nPayType <= BMPWY_PAYTYPE_END_WX)) {
            nType = (nType - BMPWY_PAYTYPE_START_WX + UM_PAYTYPE_WX);
        }
        else {
            nType = 1;
        }
        // Any result outside 1 to 99 is replaced by 1.
        if ((nType <= 0) || (nType >= 100)) {
            nType = 1;
        }
        return nType;
    }
}
