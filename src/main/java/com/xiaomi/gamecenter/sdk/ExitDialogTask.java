/*
 * Builds and shows an alert dialog with a decrypted title, a decrypted message and a single
 * positive button. The dialog is built only when the task is run. The task passes itself to
 * ExitDialogClickListener, which reads its activity to start the next screen when the button is
 * pressed.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class ExitDialogTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final MiCommplatform platform;

    public ExitDialogTask(MiCommplatform miCommplatform, Activity activity) {
        this.platform = miCommplatform;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The whole body is skipped when PatchProxy reports that a patch handled call id 216.
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 216, new Class[0], Void.TYPE).a) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(HexDecryptUtils.decrypt(new byte[]{}, 233));
            builder.setMessage(HexDecryptUtils.decrypt(new byte[]{}, 207));
            // Passing this task, rather than just the activity, lets the listener reach the same
            // activity the dialog was built on.
            builder.setPositiveButton(Base64DecryptUtils.decrypt(new byte[]{}, 0), new ExitDialogClickListener(this));
            builder.create().show();
        }
    }
}
