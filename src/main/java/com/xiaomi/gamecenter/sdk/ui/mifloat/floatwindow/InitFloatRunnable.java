/*
 * Initialises and then displays the float on the MiFloatManager singleton, using the context held
 * by the given manager, and logs any failure instead of throwing it.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * 初始化浮标的 Runnable
 */
public class InitFloatRunnable implements Runnable {
    public final MiFloatManager floatManager;

    /**
     * 创建初始化任务
     *
     * @param manager 浮标管理器
     */
    public InitFloatRunnable(MiFloatManager manager) {
        this.floatManager = manager;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE).a) {
            return;
        }
        try {
            // Both calls go to getInstance(); only the context is read from the stored manager.
            MiFloatManager.getInstance().initFloat(MiFloatManager.getContext(floatManager));
            MiFloatManager.getInstance().displayFloat();
        } catch (Throwable e) {
            Logger.e(MiFloatManager.getTag(), Base64DecryptUtils.decrypt(new byte[]{}, 56) + Logger.getStackTraceString(e));
        }

    }
}
