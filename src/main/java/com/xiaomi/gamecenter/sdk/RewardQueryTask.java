package com.xiaomi.gamecenter.sdk;

import android.content.pm.PackageInfo;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.protocol.MessageFactory;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

import org.json.JSONObject;

/*
    查询奖励的执行类；
 */
public class RewardQueryTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String extraParam;
    public final PackageInfo packageInfo;
    public final RewardListener rewardListener;
    public final MiCommplatform commplatform;

    public RewardQueryTask(MiCommplatform commplatform, String extraParam, PackageInfo packageInfo, RewardListener rewardListener){
        this.commplatform = commplatform;
        this.extraParam = extraParam;
        this.packageInfo = packageInfo;
        this.rewardListener = rewardListener;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], void.class).a) {
            return;
        }
        String msg = MessageFactory.queryReward(MiCommplatform.sApplication, MiCommplatform.appInfo.getAppId(),
                extraParam, packageInfo.versionCode, packageInfo.versionName);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int code = jsonObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 15));
            String info = jsonObject.optString(HexDecryptUtils.decrypt(new byte[]{}, 122));
            String extraJson = jsonObject.optString(Base64DecryptUtils.decrypt(new byte[]{}, 78));
            boolean hasReward = jsonObject.optBoolean(HexDecryptUtils.decrypt(new byte[]{}, 226), false);
            if (200 == code) {
                OneTrackNumBean builder = new OneTrackNumBean.Builder().num(2051).step(String.valueOf(hasReward)).build();
                DataCollectFactory.getInstance().trackNum(builder);
                rewardListener.onSuccess(info, extraJson, hasReward);
            } else {
                OneTrackNumBean builder = new OneTrackNumBean.Builder().num(2052).step(code + "").build();
                DataCollectFactory.getInstance().trackNum(builder);
                rewardListener.onError(code);
            }
        } catch (Exception e) {
            OneTrackNumBean builder = new OneTrackNumBean.Builder().num(2053).step(e.getMessage()).build();
            DataCollectFactory.getInstance().trackNum(builder);
            e.printStackTrace();
            rewardListener.onError(-1);
        }
    }
}
