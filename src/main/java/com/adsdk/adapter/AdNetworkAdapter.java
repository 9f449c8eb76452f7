package com.adsdk.adapter;

import android.app.Activity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.config.RemoteConfig;

import platform.core.common.module.util.LogUtil;
import platform.core.module.common.AdResult;
import platform.core.module.common.AdSessionManager;
import platform.core.module.common.AdSlot;
import platform.core.module.common.AdSource;
import platform.core.module.common.BaseAdAdapter;
import platform.core.module.loader.module.AdLoadManager;
import platform.module.module.AdController;

public class AdNetworkAdapter extends BaseAdAdapter {
    public static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 0x92);
    public boolean isinitBH = false;
    public static final String adapterName = HexDecryptUtils.decrypt(new byte[]{}, 0x1c);
    public static boolean isAcBackOpen = false;

    @Override
    public String getName() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 0xf8);
    }

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        LogUtil
                .i(Base64DecryptUtils.decrypt(new byte[]{}, 0x1e),
                        Base64DecryptUtils.decrypt(new byte[]{}, 0x69));
        return true;
    }

    @Override
    public void openAD(AdSlot adSlot, AdResult adResult) {
        AdController.getInstance().openSlot(adSlot, adResult);
    }

    @Override
    public void loadAD(AdSlot adSlot) {
        AdController.getInstance().loadSlot(adSlot);
    }

    @Override
    public void closeAD(AdSlot adSlot) {
        AdController.getInstance().closeSlot(adSlot);
    }

    @Override
    public void clearTimeOutAd(AdSlot adSlot) {
        AdController.getInstance().clearTimeOut(adSlot);
    }

    @Override
    public void checkAD(AdSlot adSlot) {

    }

    @Override
    public void openSplash(String adPosition, String unitId1, String unitId2, String className) {
        AdController.getInstance().showSplash(adPosition, unitId1, unitId2, className);
    }

    public void openSplash(AdSlot adSlot, String className) {
        AdController.getInstance().openSplashSlot(adSlot, className);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i2(Base64DecryptUtils.decrypt(new byte[]{}, 0x57), HexDecryptUtils.decrypt(new byte[]{}, 0xe5));
    }

    @Override
    public void loadAdSource(AdSource adInfo) {
        AdController.getInstance().loadSource(adInfo.getConfig());
        isAcBackOpen = RemoteConfig.requestConfig(Base64DecryptUtils.decrypt(new byte[]{}, 0xe9))
                .equals(Base64DecryptUtils.decrypt(new byte[]{}, 0x2d));
        AdLoadManager.getInstance();
    }

    @Override
    public void onDestroy() {
        AdController.getInstance().closeSlots(AdSessionManager.getInstance().cachedBuildId());
        super.onDestroy();
    }

}
