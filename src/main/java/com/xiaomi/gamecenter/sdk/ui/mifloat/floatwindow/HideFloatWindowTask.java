/*
 * Runnable that takes the shared float view out of its window, writes a debug log under the
 * manager's tag and then sets the manager's showing flag to false.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;

public class HideFloatWindowTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatManager manager;

    public HideFloatWindowTask(MiFloatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Works on the static view, so the manager field is needed only for the flag update below.
        WindowViewHelper.removeFromWindow(MiFloatManager.mFloatView);
        Logger.d(MiFloatManager.getTag(),Base64DecryptUtils.decrypt(new byte[]{}, 92));
        // Cleared last, so the flag reads false only after the removal has run.
        MiFloatManager.setFloatShowing(this.manager, false);
    }
}
