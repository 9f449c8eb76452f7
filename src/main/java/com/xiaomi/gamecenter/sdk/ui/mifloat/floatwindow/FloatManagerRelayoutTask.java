/*
 * Re-attaches the manager's float layout to the root layout at the current bounds size, reapplies
 * its layout info, and schedules a delayed handler message.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class FloatManagerRelayoutTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatManager manager;

    public FloatManagerRelayoutTask(MiFloatManager miFloatManager) {
        this.manager = miFloatManager;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], Void.TYPE).a) {
            return;
        }
        // The layout is removed first so it can be added back with new layout params built from
        // the bounds width and height.
        MiFloatManager.getRootLayout(this.manager).removeView(MiFloatManager.getFloatLayout(this.manager));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.manager.bounds.width, this.manager.bounds.height);

        // A parent that is still present means the layout sat in a parent other than the root
        // layout; only an error is logged, and addView below then throws.
        if (MiFloatManager.getFloatLayout(this.manager).getParent() != null) {
            Logger.e(MiFloatManager.getLogTag(), Base64DecryptUtils.decrypt(new byte[]{}, 107));
        }

        MiFloatManager.getRootLayout(this.manager).addView(MiFloatManager.getFloatLayout(this.manager), layoutParams);
        MiFloatManager.getFloatLayout(this.manager).applyLayout(MiFloatManager.getLayoutInfo(this.manager));
        MiFloatManager.getHandler(this.manager).removeMessages(1008);
        // Removing 1008 before sending it again makes repeated relayouts within 500 ms collapse
        // into one message, delivered 500 ms after the last run.
        MiFloatManager.getHandler(this.manager).sendEmptyMessageDelayed(1008, 500);
    }
}
