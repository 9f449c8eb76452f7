/*
 * Logs a view whenever it gains focus inside MiVerifyActivity. onFocusChange first offers the call
 * to the patch hook, and if the hook does not take it, logs only on focus gain and never on focus
 * loss.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class FocusChangeListener implements View.OnFocusChangeListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final MiVerifyActivity verifyActivity;

   public FocusChangeListener(MiVerifyActivity verifyActivity) {
      this.verifyActivity = verifyActivity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      // Let an installed patch handle this call
      if (PatchProxy.a(
            new Object[]{v, hasFocus ? (byte)1 : (byte)0},
            this,
            changeQuickRedirect,
            false,
            1043,
            new Class[]{View.class, boolean.class},
            Void.TYPE
         ).a) {
         return;
      }

      // Focus loss returns with no effect; on gain, the view's string form is appended to the
      // logged message.
      if (hasFocus) {
         Logger.e(HexDecryptUtils.decrypt(new byte[]{}, 26) ,
                 HexDecryptUtils.decrypt(new byte[]{}, 24) + v);
      }
   }

}
