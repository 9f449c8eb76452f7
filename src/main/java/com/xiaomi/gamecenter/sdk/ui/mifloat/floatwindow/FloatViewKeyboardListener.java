/*
 * Receives soft keyboard open and close events for a float view and passes the reported keyboard
 * height on to the view's keyboard callback. Each event is logged with its height; when no
 * callback is set, logging is all that happens.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.AndroidBug54971Workaround;

public class FloatViewKeyboardListener implements AndroidBug54971Workaround.SoftKeyboardListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MiFloatView floatView;

    public FloatViewKeyboardListener(MiFloatView miFloatView) {
        this.floatView = miFloatView;
    }

    @Override
    public void onKeyboardOpen(int keyboardHeight) {
        // The height is boxed into an Integer for the object array, while the Integer.TYPE entry
        // records the parameter as a primitive int.
        if (PatchProxy.a(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 1303, new Class[]{Integer.TYPE}, Void.TYPE).a) {
            return;
        }
        Logger.d(MiFloatView.getLogTag(), Base64DecryptUtils.decrypt(new byte[]{}, 169) + keyboardHeight);
        if (MiFloatView.getKeyboardCallback(this.floatView) != null) {
            // The height is forwarded unchanged, so the callback gets exactly the value this
            // listener received.
            MiFloatView.getKeyboardCallback(this.floatView).onKeyboardOpen(keyboardHeight);
        }
    }

    @Override
    public void onKeyboardClose(int keyboardHeight) {
        if (PatchProxy.a(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 1304, new Class[]{Integer.TYPE}, Void.TYPE).a) {
            return;
        }
        Logger.d(MiFloatView.getLogTag(), HexDecryptUtils.decrypt(new byte[]{}, 156) + keyboardHeight);
        if (MiFloatView.getKeyboardCallback(this.floatView) != null) {
            MiFloatView.getKeyboardCallback(this.floatView).onKeyboardClose(keyboardHeight);
        }
    }
}
