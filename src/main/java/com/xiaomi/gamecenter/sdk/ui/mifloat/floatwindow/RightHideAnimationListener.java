/*
 * Tracks the right-hide animation of a float view. Status becomes RIGHT_HIDE as the animation
 * begins. At the end, if the icon is showing, its image is swapped for a drawable found by name,
 * and the end is logged.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.view.animation.Animation;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

public class RightHideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatView floatView;

    public RightHideAnimationListener(MiFloatView miFloatView) {
        this.floatView = miFloatView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Status changes at start rather than end, so status reads during the animation already
        // see RIGHT_HIDE; this callback has no proxy check.
        this.floatView.status = MiFloatView.STATUS.RIGHT_HIDE;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.a(new Object[]{animation}, this, changeQuickRedirect, false, 1305, new Class[]{Animation.class}, Void.TYPE).a) {
            return;
        }
        // 0 is View.VISIBLE, so the image is swapped only while the icon is showing; a hidden icon
        // keeps its current image.
        if (MiFloatView.getIconView(this.floatView).getVisibility() == 0) {
            // The drawable id is resolved by name at run time through ResourceUtils, so a name
            // missing from the resources is not caught at compile time.
            int showResource = ResourceUtils.getDrawableId(this.floatView.getContext(), HexDecryptUtils.decrypt(new byte[]{}, 229));
            final int resId = showResource;
            MiFloatView.getIconView(this.floatView).setImageResource(resId);
        }

        Logger.d(MiFloatView.getLogTag(), Base64DecryptUtils.decrypt(new byte[]{}, 179));
    }
}
