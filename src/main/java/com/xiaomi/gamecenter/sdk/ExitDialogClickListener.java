/*
 * Handles the positive button of the dialog that ExitDialogTask builds. Unless a patch takes over
 * the call, it starts an activity from the task's activity with a decrypted target and an empty
 * extra, then dismisses the dialog.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.DialogInterface;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.IntentUtils;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the task's activity is read here, as the context for the launch.
     */
    public final ExitDialogTask dialogTask;

    public ExitDialogClickListener(ExitDialogTask exitDialogTask) {
        this.dialogTask = exitDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The launch and dismiss run only when PatchProxy reports that no patch handled call id
        // 217.
        if (!PatchProxy.a(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 217, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).a) {
            IntentUtils.startActivity(this.dialogTask.activity, HexDecryptUtils.decrypt(new byte[]{}, 240), "");
            dialogInterface.dismiss();
        }
    }
}
