/*
 * Shows a toast whose text is a string resource looked up by name, using the context of the
 * MiFloatMsgListener it was built with; that listener posts it from onFloatShown. Any exception
 * from the lookup or the toast is caught and logged.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.UiUtils;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

public class ToastTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiFloatMsgListener host;

    public ToastTask(MiFloatMsgListener miFloatMsgListene) {
        this.host = miFloatMsgListene;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], void.class).a) {
            return;
        }
        try {
            // host.context is read when the task runs, so the toast uses the context the listener
            // holds at that moment; the last argument is passed to UiUtils unchanged.
            UiUtils.showToast(host.context, ResourceUtils.getString(host.context, Base64DecryptUtils.decrypt(new byte[]{}, 70)), 1);
        } catch (Exception e) {
            Logger.e(MiCommplatform.TAG, Logger.getStackTraceString(e));
        }

    }
}
