/*
 * Shows one fixed short toast on the stored activity each time it runs; as a Runnable it can be
 * handed to a handler or thread.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class ToastRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;

    public ToastRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 313, new Class[0], Void.TYPE).a) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, HexDecryptUtils.decrypt(new byte[0], 42), 0).show();
        }
    }
}
