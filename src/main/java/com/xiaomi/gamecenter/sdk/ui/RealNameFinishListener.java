/*
 * Ends a PayListActivity's payment after real-name verification finishes, whatever the outcome.
 * Both success and failure close the activity without animation and then report a payment error
 * with code -1001 and a decoded message. The activity therefore gets the error path for both
 * outcomes, and only the message differs. closeProgress does nothing.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class RealNameFinishListener implements OnRealNameVerifyProcessListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PayListActivity payActivity;

   public RealNameFinishListener(PayListActivity payActivity) {
      this.payActivity = payActivity;
   }

   @Override
   public void closeProgress() {
   }

   @Override
   public void onFailure() {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE).a) {
         return;
      }

      this.payActivity.finish();
      this.payActivity.overridePendingTransition(0, 0);
      // The error is reported after finish is called, using the activity reference this listener
      // keeps.
      PayListActivity.notifyPayError(this.payActivity, -1001, Base64DecryptUtils.decrypt(new byte[]{}, 212));
   }

   @Override
   public void onSuccess() {
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1081, new Class[0], Void.TYPE).a) {
         return;
      }

      this.payActivity.finish();
      this.payActivity.overridePendingTransition(0, 0);
      PayListActivity.notifyPayError(this.payActivity, -1001, HexDecryptUtils.decrypt(new byte[]{}, 183));
   }

}
