/*
 * Handles the dialog button that turns the sensor feature off. It stores false under a private
 * preference key, unregisters the manager's sensor listener, closes the dialog and then calls the
 * optional dismiss callback. All state it touches belongs to the MiFloatManager it was built with
 * and is read through that class's static accessors.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 * "不再显示"按钮点击监听器
 * <p>
 * 处理用户点击"不再显示"按钮的事件
 */
public class DontShowAgainClickListener implements View.OnClickListener {
    /**
     * Supplies the context, the sensor manager and the sensor listener used in onClick.
     */
    public final MiFloatManager floatManager;
    public final Dialog dialog;
    /**
     * May be null; onClick checks it before calling it.
     */
    public final MiFloatManager.DismissCallback callback;

    /**
     * 创建监听器
     *
     * @param manager  浮标管理器
     * @param dialog   对话框实例
     * @param callback 对话框消失回调
     */
    public DontShowAgainClickListener(MiFloatManager manager, Dialog dialog, MiFloatManager.DismissCallback callback) {
        this.floatManager = manager;
        this.dialog = dialog;
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        // When PatchProxy reports the call as handled through changeQuickRedirect, the body below
        // is skipped.
        if (PatchProxy.a(new Object[]{v}, this, changeQuickRedirect, false, 1251, new Class[]{View.class}, Void.TYPE).a) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. apply() writes asynchronously, so the flag is visible in
        // memory at once but may not yet be on disk.
        SharedPreferences.Editor editor = MiFloatManager.getContext(floatManager).getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 181), 0).edit();
        editor.putBoolean(HexDecryptUtils.decrypt(new byte[]{}, 185), false);
        editor.apply();
        MiFloatManager.getSensorManager(floatManager).unregisterListener(MiFloatManager.getSensorListener(floatManager));
        dialog.dismiss();
        // Copied to a local so the null check and the call use the same reference.
        final MiFloatManager.DismissCallback localCallback = this.callback;
        if (localCallback != null) {
            localCallback.onDismiss();
        }
    }
}
