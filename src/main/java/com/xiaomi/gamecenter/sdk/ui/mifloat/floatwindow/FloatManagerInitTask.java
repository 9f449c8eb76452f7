/*
 * Builds a popup and shows it over a MiFloatManager's root layout. The popup layout is inflated
 * once and detached from any old parent. A full-screen mask view is added first, then the popup on
 * top of it. The run then resets the popup's checkbox, wires the checkbox and two buttons to
 * listeners that receive the mask and the checkbox, starts a frame animation in an image view, and
 * cancels two pending handler messages.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

public class FloatManagerInitTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatManager manager;

    public FloatManagerInitTask(MiFloatManager miFloatManager) {
        this.manager = miFloatManager;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1243, new Class[0], Void.TYPE).a) {
            return;
        }

        // The inflated popup is stored on the manager, so later runs reuse it instead of inflating
        // again; passing a null root to inflate means no parent layout params are applied.
        if (MiFloatManager.getPopupView(this.manager) == null) {
            int layoutId = ResourceUtils.getLayoutId(MiFloatManager.getContext(this.manager),
                    Base64DecryptUtils.decrypt(new byte[]{}, 212));

            MiFloatManager.setPopupView(this.manager, LayoutInflater.from(MiFloatManager.getContext(this.manager)).inflate(layoutId,
                    null));
        }

        // A reused popup may still be attached from an earlier run, and addView below throws when
        // a child already has a parent.
        WindowViewHelper.removeFromParent(MiFloatManager.getPopupView(this.manager));

        // Full-screen layer behind the popup that receives touches outside it
        View view = new View(MiFloatManager.getContext(this.manager));
        // -1 is MATCH_PARENT for both sides, so the mask covers the whole root layout.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        int backgroundId = ResourceUtils.getBackgroundId(MiFloatManager.getContext(this.manager),
                HexDecryptUtils.decrypt(new byte[]{}, 38));
        view.setBackgroundResource(backgroundId);
        view.setOnTouchListener(new MaskTouchListener(this));
        MiFloatManager.getRootLayout(this.manager).addView(view);
        // Adding the popup after the mask puts it on top in drawing order, so touches on the popup
        // reach it and only touches outside it fall through to the mask.
        MiFloatManager.getRootLayout(this.manager).addView(MiFloatManager.getPopupView(this.manager));

        int checkBoxResId = ResourceUtils.getViewId(MiFloatManager.getContext(this.manager), Base64DecryptUtils.decrypt(new byte[]{}, 89));

        CheckBox checkBox = (CheckBox) MiFloatManager.getPopupView(this.manager)
                .findViewById(checkBoxResId);

        // Resetting on each run keeps a choice made during an earlier showing from carrying over.
        checkBox.setChecked(false);
        checkBox.setOnClickListener(new CheckBoxClickListener(this));

        int button1ViewId = ResourceUtils.getViewId(MiFloatManager.getContext(this.manager),
                HexDecryptUtils.decrypt(new byte[]{}, 158));

        MiFloatManager.getPopupView(this.manager).findViewById(button1ViewId)
                .setOnClickListener(new FirstButtonClickListener(this, view));

        int button2ViewId = ResourceUtils.getViewId(MiFloatManager.getContext(this.manager),
                HexDecryptUtils.decrypt(new byte[]{}, 26));
        // The second button's listener receives the checkbox as well as the mask view, while the
        // first gets only the mask; both use the mask created in this run.
        MiFloatManager.getPopupView(this.manager).findViewById(button2ViewId)
                .setOnClickListener(new SecondButtonClickListener(this, view, checkBox));

        int imageViewResId = ResourceUtils.getViewId(MiFloatManager.getContext(this.manager),
                HexDecryptUtils.decrypt(new byte[]{}, 56));

        ImageView animatedImage = (ImageView) MiFloatManager.getPopupView(this.manager)
                .findViewById(imageViewResId);
        int animationDrawableId = ResourceUtils.getDrawableId(MiFloatManager.getContext(this.manager),
                Base64DecryptUtils.decrypt(new byte[]{}, 142));
        animatedImage.setImageResource(animationDrawableId);

        // The cast requires the named drawable to be an AnimationDrawable; any other type throws
        // ClassCastException here, after the popup has already been added.
        AnimationDrawable animationDrawable = (AnimationDrawable) animatedImage.getDrawable();
        animationDrawable.start();
        // Only messages 1000 and 1012 already queued on the manager's handler are cancelled; the
        // show task clears the same two codes.
        MiFloatManager.getHandler(this.manager).removeMessages(1000);
        MiFloatManager.getHandler(this.manager).removeMessages(1012);
    }
}
