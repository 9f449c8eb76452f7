/*
 * Tears down the float's window views on the manager. It removes the background and content views,
 * then clears the content view reference and the showing flag. It refreshes the layout only when a
 * restart was requested, and restores the icon view if it is still attached. An exception is
 * logged and stops the remaining steps.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

/**
 * 释放浮标的 Runnable
 * <p>
 * 释放浮标资源
 */
public class ReleaseFloatRunnable implements Runnable {
    public final MiFloatManager floatManager;
    /**
     * When true, run() also calls updateFloatLayout after the views are removed.
     */
    public final boolean restartFloat;

    /**
     * 创建释放任务
     *
     * @param manager      浮标管理器
     * @param restartFloat 是否重启浮标
     */
    public ReleaseFloatRunnable(MiFloatManager manager, boolean restartFloat) {
        this.floatManager = manager;
        this.restartFloat = restartFloat;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE).a) {
            return;
        }
        try {
            // The background view is removed before the content view, each through
            // WindowViewHelper.
            WindowViewHelper.removeView(MiFloatManager.getBackgroundView(floatManager));
            WindowViewHelper.removeView(MiFloatManager.getContentView(floatManager));
            // Once the reference is null, the content-view null checks in FloatEventHandler treat
            // the content window as not shown.
            MiFloatManager.setContentView(floatManager, null);
            MiFloatManager.setFloatShowing(floatManager, false);
            if (restartFloat) {
                MiFloatManager.updateFloatLayout(floatManager);
            }
            // restoreView runs whenever the float is still attached, whatever the value of
            // restartFloat.
            if (MiFloatManager.isFloatAttached(floatManager)) {
                MiFloatManager.mFloatView.restoreView();
            }
        } catch (Exception e) {
            Logger.e(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 206) + Logger.getStackTraceString(e));
        }
    }
}
