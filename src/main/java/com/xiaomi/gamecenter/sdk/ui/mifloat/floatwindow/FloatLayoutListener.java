package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.Context;
import android.content.res.Configuration;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ScreenMetricsHelper;

/**
 * Float 布局监听器
 * <p>
 * 处理浮标布局变化事件，包括方向变化、宽度变化等
 */
public class FloatLayoutListener implements FloatLayoutCallback {

    public final MiFloatManager floatManager;
    public final Context context;

    /**
     * 创建布局监听器
     *
     * @param manager 浮标管理器
     * @param context 上下文
     */
    public FloatLayoutListener(MiFloatManager manager, Context context) {
        this.floatManager = manager;
        this.context = context;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 处理方向变化事件
     *
     * @param orientation 新的方向值
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (PatchProxy.a(new Object[]{orientation}, this, changeQuickRedirect, false, 1261, new Class[]{Integer.TYPE}, Void.TYPE).a) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), HexDecryptUtils.decrypt(new byte[]{}, 92));
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 72) + orientation);
        int widthPixels = ScreenMetricsHelper.getScreenWidth(context);
        int heightPixels = ScreenMetricsHelper.getScreenHeight(context);
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 214) + widthPixels + HexDecryptUtils.decrypt(new byte[]{}, 242) + heightPixels);
        ScreenMetricsHelper.hasNavigationBar(context);
        ScreenMetricsHelper.isNavigationBarVisible(context);
        int navOffset = ScreenMetricsHelper.getNavigationBarHeight(context);
        // 根据配置变化更新浮动窗口位置
        if (!ScreenMetricsHelper.isNavigationBarHidden(context)) {
            floatManager.position.y = heightPixels - navOffset;
        } else {
            floatManager.position.y = heightPixels;
        }
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 149) + floatManager.position);
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 36));
    }

    /**
     * 处理配置变化事件
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.a(new Object[]{newConfig}, this, changeQuickRedirect, false, 1260, new Class[]{Configuration.class}, Void.TYPE).a) {
            return;
        }
        MiFloatManager.setContext(floatManager, context);
        if (MiFloatManager.isFloatReady(floatManager)) {
            MiFloatManager.getHandler(floatManager).removeMessages(1000);
            MiFloatManager.getHandler(floatManager).removeMessages(1012);
            MiFloatManager.getHandler(floatManager).sendEmptyMessage(1002);
            MiFloatManager.getHandler(floatManager).removeMessages(1003);
            MiFloatManager.getHandler(floatManager).removeMessages(1001);
            MiFloatManager.mFloatView.resetView();
            if (MiFloatManager.mFloatView.isLeftSide()) {
                MiFloatManager.getHandler(floatManager).sendEmptyMessage(1009);
            } else if (MiFloatManager.mFloatView.isRightSide()) {
                MiFloatManager.getHandler(floatManager).sendEmptyMessage(1010);
            }
            MiFloatManager.updateFloatLayout(floatManager);
        }
        if (MiFloatManager.isFloatEnabled(floatManager)) {
            MiFloatManager.rebuildFloat(floatManager);
        }
    }

    /**
     * 处理宽度变化事件
     *
     * @param width 新的宽度
     */
    @Override
    public void onWidthChanged(int width) {
        if (PatchProxy.a(new Object[]{width}, this, changeQuickRedirect, false, 1262, new Class[]{Integer.TYPE}, Void.TYPE).a) {
            return;
        }
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 46));
        Logger.d(MiFloatManager.getTag(), HexDecryptUtils.decrypt(new byte[]{}, 25) + width);
        // 宽度变化处理
        int widthPixels = ScreenMetricsHelper.getScreenWidth(context);
        int heightPixels = ScreenMetricsHelper.getScreenHeight(context);
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 85) + widthPixels + HexDecryptUtils.decrypt(new byte[]{}, 69) + heightPixels);
        boolean hasNavigationBar = ScreenMetricsHelper.hasNavigationBar(context);
        boolean navigationBarVisible = ScreenMetricsHelper.isNavigationBarVisible(context);
        ScreenMetricsHelper.refreshDisplayInfo(context);
        if (hasNavigationBar || navigationBarVisible) {
            ScreenMetricsHelper.getNavigationBarHeight(context);
        }
        ScreenMetricsHelper.refreshInsets(context);
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 254) + MiFloatManager.getFloatLayout(floatManager).getMeasuredHeight());
        Logger.d(MiFloatManager.getTag(), HexDecryptUtils.decrypt(new byte[]{}, 47) + MiFloatManager.getFloatLayout(floatManager).getMeasuredWidth());
        floatManager.position.x = MiFloatManager.getFloatLayout(floatManager) == null ? widthPixels : MiFloatManager.getFloatLayout(floatManager).getMeasuredWidth();
        if (floatManager.position.x <= 0) {
            floatManager.position.x = widthPixels;
        }
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 46) + floatManager.position);
        Logger.d(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 70));
    }
}
