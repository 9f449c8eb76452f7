/*
 * Reacts to the two buttons of a PayLimitNoticeDialog on behalf of the PayListActivity reached
 * through a PayListDialogHost. Cancelling reports a payment error with code 3106 to that activity.
 * Confirming continues the payment only when the value captured at construction equals a fixed
 * decoded string, and otherwise does nothing. Both handlers go through the patch hook first.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;

public class PayLimitDialogListener implements PayLimitNoticeDialog.PayLimitNoticeListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Compared on confirm; a null value never matches, because equals is called on the decoded
    * string and not on this field.
    */
   public final String expectedValue;
   public final PayListActivity.PayListDialogHost host;

   public PayLimitDialogListener(PayListActivity.PayListDialogHost host, String expectedValue) {
      this.host = host;
      this.expectedValue = expectedValue;
   }

   @Override
   public void onCancel() {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE).a) {
         return;
      }

      PayListActivity.notifyPayError(this.host.payActivity, 3106, HexDecryptUtils.decrypt(new byte[]{}, 182));
   }

   @Override
   public void onConfirm() {
      // Returns early through the same patch check as onCancel, under its own id.
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], Void.TYPE).a) {
         return;
      }

      if (HexDecryptUtils.decrypt(new byte[]{}, 66).equals(this.expectedValue)) {
         PayListActivity.onPayLimitConfirmed(this.host.payActivity);
      }
   }

}
