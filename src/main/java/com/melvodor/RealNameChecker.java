package com.melvodor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.agecheck.AgeCheckActivity;
import com.device.info.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.base.config.AgreementState;
import sdk.core.account.config.AdEvent2;
import sdk.core.account.config.AppHolder;
import sdk.core.common.base.MainHandler;
import sdk.core.common.base.core.AdSourceHolder;
import sdk.core.common.base.core.net.AdSource;
import sdk.core.common.base.net.HttpClient;
import sdk.core.common.base.net.HttpResponse;
import sdk.core.common.base.task.BackgroundTask;
import sdk.core.common.base.task.TaskExecutor;
import sdk.core.common.base.util.Logger2;
import sdk.core.common.base.util.ParamEncoder;
import sdk.core.common.base.util.PrefsStore;
import sdk.core.common.base.util.ThreadUtils;
import sdk.core.common.common.base.AdManager;
import sdk.core.common.common.config.RemoteConfig;

public class RealNameChecker {
    private static final String TAG = Base64DecryptUtils.decrypt(new byte[]{ },34);

    /** The account server's address. */
    public static final String HOST = Base64DecryptUtils.decrypt(new byte[]{ },8);

    public static boolean inited = false;

    private boolean alreadyDeviceRealName() {
        String result = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{ },117), "");
        if (result.isEmpty()) {
            return false;
        } else if(result.equals(Base64DecryptUtils.decrypt(new byte[]{ },92))) {
            return false;
        } else if(result.equals(HexDecryptUtils.decrypt(new byte[]{ },224))) {
            return true;
        }
        return false;
    }

    private String getDeviceQueryParams() {
        JSONObject object = new JSONObject();
        try {
            object.put(HexDecryptUtils.decrypt(new byte[]{ },139), DeviceInfo.getSignature());
            object.put(Base64DecryptUtils.decrypt(new byte[]{ },214), DeviceInfo.getAppKey());
            object.put(Base64DecryptUtils.decrypt(new byte[]{ },125), DeviceInfo.getIdentifier());
            object.put(Base64DecryptUtils.decrypt(new byte[]{ },5), DeviceInfo.getStoredId2());
            object.put(HexDecryptUtils.decrypt(new byte[]{ },183), DeviceInfo.getDeviceId2());
            object.put(HexDecryptUtils.decrypt(new byte[]{ },217), DeviceInfo.getStoredId());
            object.put(HexDecryptUtils.decrypt(new byte[]{ },189), DeviceInfo.getStoredDeviceId());
            object.put(HexDecryptUtils.decrypt(new byte[]{ },44), "");
        } catch (JSONException e) { }
        Logger2.e(HexDecryptUtils.decrypt(new byte[]{ },152), HexDecryptUtils.decrypt(new byte[]{ },50) + object.toString());
        return ParamEncoder.encode(object.toString());
    }

    private void processBody(String body) {
        if(body == null || body.isEmpty()) {
            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{ },222), HexDecryptUtils.decrypt(new byte[]{ },96));
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            String statusValue = json.getString(Base64DecryptUtils.decrypt(new byte[]{ },212));
            Logger2.e(HexDecryptUtils.decrypt(new byte[]{ },73), Base64DecryptUtils.decrypt(new byte[]{ },231) + json);
            if(statusValue == null || statusValue.isEmpty()
                    || !statusValue.equals(HexDecryptUtils.decrypt(new byte[]{ },251))) {
                byte[] bytes = new byte[13]; bytes[0] = 55; bytes[1] = 53; bytes[2] = 102; bytes[3] = 106; bytes[4] = 122; bytes[5] = 113; bytes[6] = 76; bytes[7] = 78; bytes[8] = 113; bytes[9] = 115; bytes[10] = 79;
                bytes[11] = 116; bytes[12] = 10;
                Logger2.e(Base64DecryptUtils.decrypt(bytes,138), Base64DecryptUtils.decrypt(new byte[]{ },195) + statusValue);
                return;
            }
            String info = json.getString(HexDecryptUtils.decrypt(new byte[]{ },163));
            if(info != null && !info.isEmpty()) {
                PrefsStore.putString(HexDecryptUtils.decrypt(new byte[]{ },184), info);
            }
            int age = json.getInt(Base64DecryptUtils.decrypt(new byte[]{ },207));
            PrefsStore.putInt(Base64DecryptUtils.decrypt(new byte[]{ },224), age);
            PrefsStore.putBoolean(HexDecryptUtils.decrypt(new byte[]{ },112), true);
        } catch (JSONException e) {
            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{ },75), Base64DecryptUtils.decrypt(new byte[]{ },70) + e.toString());
            return;
        }
    }

    private void queryDeviceRealNameInfo() {
        String inventory = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{ },113), "");
        Logger2.e(HexDecryptUtils.decrypt(new byte[]{ },143), Base64DecryptUtils.decrypt(new byte[]{ },143) + inventory);
        if(inventory != null && !inventory.isEmpty()) {
            return;
        }
        final String url = DeviceInfo.buildUrl(HOST, Base64DecryptUtils.decrypt(new byte[]{ },33)) + getDeviceQueryParams();
        Logger2.e(Base64DecryptUtils.decrypt(new byte[]{ },7), Base64DecryptUtils.decrypt(new byte[]{ },156) + url);
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void doInBackground() {
                HttpClient client = new HttpClient();
                HttpResponse br = client.get(url, "");
                if(br != null && br.getStatusCode() == 200) {
                    String bodyString = br.getBody();
                    processBody(bodyString);
                    tryShowAuthDialog();
                } else {
                    Logger2.e(Base64DecryptUtils.decrypt(new byte[]{ },229), Base64DecryptUtils.decrypt(new byte[]{ },208));
                }
            }
        });
    }

    private void tryShowAuthDialog() {
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean agreed = AgreementState.isAgreed();
                Logger2.e(HexDecryptUtils.decrypt(new byte[]{ },218), Base64DecryptUtils.decrypt(new byte[]{ },103) + alreadyDeviceRealName() + Base64DecryptUtils.decrypt(new byte[]{ },150) + agreed);
                if(!agreed) {
                    return;
                }
                if(!alreadyDeviceRealName()) {
                    return;
                }
                int age = PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{ },198), 0);
                if(age >= 18) {
                    AdSource source = AdSourceHolder.source;
                    if (source != null) {
                        source.show();
                    }
                }
            }
        });
    }

    public void init(final Context context) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{ },75), HexDecryptUtils.decrypt(new byte[]{ },162) + inited);
        if(inited) {
            return;
        }
        // 设置监听器
        AdManager.getInstance().setListener(new AdManager.AdListener() {
            @Override
            public void onFinished(int adType) {
                Logger2.e(Base64DecryptUtils.decrypt(new byte[]{ },213), Base64DecryptUtils.decrypt(new byte[]{ },165));
                queryDeviceRealNameInfo();
            }
        });
        inited = true;
        boolean ageCheck = RemoteConfig.getInstance().isAgeCheckEnabled();
        boolean ignoreConfig = RemoteConfig.getInstance().isVerified();
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{ },122), Base64DecryptUtils.decrypt(new byte[]{ },102) + ignoreConfig + Base64DecryptUtils.decrypt(new byte[]{ },43) + ageCheck);
        if (ageCheck) {
            try {
                Intent intent = new Intent();
                intent.setClassName(context, AgeCheckActivity.class.getName());
                if (context instanceof Activity) {
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(0,0);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if(!AppHolder.isTestMode() && ignoreConfig) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdEvent2.getInstance().show(context);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000L);
        }
    }
}
