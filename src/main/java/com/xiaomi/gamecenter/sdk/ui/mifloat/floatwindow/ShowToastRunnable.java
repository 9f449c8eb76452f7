/*
 * Shows one long toast using the manager's context. As a Runnable it can be posted to a thread
 * with a Looper, which Toast requires.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.widget.Toast;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * 显示 Toast 的 Runnable
 */
public class ShowToastRunnable implements Runnable {
    public final MiFloatManager floatManager;

    /**
     * 创建显示 Toast 的任务
     *
     * @param manager 浮标管理器
     */
    public ShowToastRunnable(MiFloatManager manager) {
        this.floatManager = manager;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        // When PatchProxy reports the call as handled, no toast is shown.
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1250, new Class[0], Void.TYPE).a) {
            return;
        }
        // LENGTH_LONG selects the platform's longer toast duration.
        Toast.makeText(MiFloatManager.getContext(floatManager), Base64DecryptUtils.decrypt(new byte[]{}, 209), Toast.LENGTH_LONG).show();
    }
}
