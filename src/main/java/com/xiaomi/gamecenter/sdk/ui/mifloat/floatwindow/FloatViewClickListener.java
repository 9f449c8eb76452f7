/*
 * Forwards clicks on the float view to its float listener. A click is forwarded only while clicks
 * are not disabled, the status is not NOTHING_CAN_DO, and a listener is set.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.View;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class FloatViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatView floatView;

    public FloatViewClickListener(MiFloatView miFloatView) {
        this.floatView = miFloatView;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.a(new Object[]{view}, this, changeQuickRedirect, false, 1309, new Class[]{View.class}, Void.TYPE).a) {
            return;
        }

        // The listener is logged before the null check; string concatenation prints a missing
        // listener as "null".
        Logger.d(MiFloatView.getLogTag(), HexDecryptUtils.decrypt(new byte[]{}, 144) + MiFloatView.getFloatListener(this.floatView));

        // The conditions short-circuit left to right, so the listener is fetched for the null test
        // only when clicks are allowed and the status permits them.
        if (!MiFloatView.isClickDisabled(this.floatView) && this.floatView.status != MiFloatView.STATUS.NOTHING_CAN_DO && MiFloatView.getFloatListener(this.floatView) != null) {
            MiFloatView.getFloatListener(this.floatView).onFloatClick();
        }
    }
}
