/*
 * Forwards each ad slot call (open, load, close, timeout clear, splash) unchanged to the
 * AdController singleton, with its AdInfo or splash arguments. loadAdSource first hands the dialog
 * view's config to the controller, then sets the shared static isAcBackOpen from a remote config
 * value. onDestroy closes the slots for the session's cached build id before the base teardown
 * runs.
 */
package com.adsdk.adapter;

import android.app.Activity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.config.RemoteConfig;

import platform.core.common.module.util.LogUtil;
import app.ad.banner.sdk.AdDialogView;
import app.ad.banner.sdk.AdInfo;
import app.ad.banner.sdk.AdResult;
import app.ad.banner.sdk.AdSource;
import platform.core.module.common.AdSessionManager;
import platform.core.module.loader.module.AdLoadManager;
import platform.module.module.AdController;

public class AdNetworkAdapter extends AdSource {
    public static final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 0x92);
    public boolean isinitBH = false;
    public static final String adapterName = HexDecryptUtils.decrypt(new byte[]{}, 0x1c);
    /**
     * Static, so it is shared by every instance. It is written only in loadAdSource and stays
     * false until that method has run.
     */
    public static boolean isAcBackOpen = false;

    @Override
    public String getName() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 0xf8);
    }

    @Override
    public boolean init(Activity activity) {
        // The base init runs first, and this method returns true whatever that call did.
        super.init(activity);
        LogUtil
                .i(Base64DecryptUtils.decrypt(new byte[]{}, 0x1e),
                        Base64DecryptUtils.decrypt(new byte[]{}, 0x69));
        return true;
    }

    @Override
    public void openAD(AdInfo adSlot, AdResult adResult) {
        AdController.getInstance().openSlot(adSlot, adResult);
    }

    @Override
    public void loadAD(AdInfo adSlot) {
        AdController.getInstance().loadSlot(adSlot);
    }

    @Override
    public void closeAD(AdInfo adSlot) {
        AdController.getInstance().closeSlot(adSlot);
    }

    @Override
    public void clearTimeOutAd(AdInfo adSlot) {
        AdController.getInstance().clearTimeOut(adSlot);
    }

    @Override
    public void checkAD(AdInfo adSlot) {

    }

    @Override
    public void openSplash(String adPosition, String unitId1, String unitId2, String className) {
        AdController.getInstance().showSplash(adPosition, unitId1, unitId2, className);
    }

    /**
     * This overload is not an override. It takes an already built AdInfo slot instead of a
     * position and two unit ids.
     */
    public void openSplash(AdInfo adSlot, String className) {
        AdController.getInstance().openSplashSlot(adSlot, className);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i2(Base64DecryptUtils.decrypt(new byte[]{}, 0x57), HexDecryptUtils.decrypt(new byte[]{}, 0xe5));
    }

    @Override
    public void loadAdSource(AdDialogView adInfo) {
        AdController.getInstance().loadSource(adInfo.getConfig());
        // True only when the remote config value equals the second string. equals is called on the
        // requestConfig result, so that result must not be null here.
        isAcBackOpen = RemoteConfig.requestConfig(Base64DecryptUtils.decrypt(new byte[]{}, 0xe9))
                .equals(Base64DecryptUtils.decrypt(new byte[]{}, 0x2d));
        // Called only for its side effect; the returned instance is not kept.
        AdLoadManager.getInstance();
    }

    @Override
    public void onDestroy() {
        // Slots for the cached build id are closed before super.onDestroy, so the controller
        // releases them before the base source tears down.
        AdController.getInstance().closeSlots(AdSessionManager.getInstance().cachedBuildId());
        super.onDestroy();
    }

}
