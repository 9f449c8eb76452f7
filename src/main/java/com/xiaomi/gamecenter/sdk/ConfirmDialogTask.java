/*
 * Shows a confirm/cancel dialog built from an inflated layout on the given activity, after
 * clearing the platform touch flag. run() inflates the layout, finds the two buttons by resource
 * id, shows the dialog and only then puts the layout into its window. Last, it gives each button a
 * listener that receives this task, so the listeners can reach the commplatform and activity
 * fields.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

/*
    展示确认取消对话框的执行类；
 */
public class ConfirmDialogTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept public so the click listeners built with this task can read it. The touch call in run()
     * still goes through MiCommplatform.getInstance().
     */
    public final MiCommplatform commplatform;
    public final Activity activity;

    public ConfirmDialogTask(MiCommplatform commplatform, Activity activity) {
        this.commplatform = commplatform;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], void.class).a) {
            return;
        }
        MiCommplatform.getInstance().setTouch(false);
        AlertDialog dialog;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        final View layout = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId(activity, HexDecryptUtils.decrypt(new byte[]{}, 252)), null);
        // findViewById returns null when the id is not in the inflated layout, and the
        // setOnClickListener calls at the end would then throw.
        Button cancelBtn = (Button) layout.findViewById(ResourceUtils.getId(activity, HexDecryptUtils.decrypt(new byte[]{}, 109)));
        Button continueBtn = (Button) layout
                .findViewById(ResourceUtils.getId(activity, Base64DecryptUtils.decrypt(new byte[]{}, 213)));
        dialog = builder.create();
        dialog.show();
        // The layout is set on the window only after show(), because show() runs the dialog's own
        // content setup, which would otherwise replace it.
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Neither the back key nor an outside tap dismisses the dialog, so closing it is left to
        // the two button listeners.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        continueBtn.setOnClickListener(new ConfirmClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
    }
}
