/*
 * Closes a PayListActivity's payment once real-name verification ends. Success and failure follow
 * the same order: remove the activity's CallModel, pass the fixed result code and a decoded
 * message to the PayCallback if one was given, then finish the activity without a transition
 * animation. The two paths differ only in the message they send, and closeProgress does nothing.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.CallModel;
import com.xiaomi.gamecenter.sdk.pay.PayCallback;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class PayRealNameCallback implements OnRealNameVerifyProcessListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PayCallback payCallback;
   public final PayListActivity payActivity;
   /**
    * The same code goes to the PayCallback on both success and failure, so only the message tells
    * the two outcomes apart.
    */
   public final int callbackCode;

   public PayRealNameCallback(PayListActivity activity, PayCallback payCallback, int callbackCode) {
      this.payActivity = activity;
      this.payCallback = payCallback;
      this.callbackCode = callbackCode;
   }

   @Override
   public void closeProgress() {
   }

   @Override
   public void onFailure() {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], Void.TYPE).a) {
         return;
      }

      CallModel.remove(PayListActivity.getCallModel(this.payActivity));
      // A null PayCallback skips notification, but the call model is still removed and the
      // activity still finishes.
      if (this.payCallback != null) {
         this.payCallback.onResult(this.callbackCode, HexDecryptUtils.decrypt(new byte[]{}, 17));
      }

      this.payActivity.finish();
      // Passing 0 for both animations closes the screen with no transition.
      this.payActivity.overridePendingTransition(0, 0);
   }

   @Override
   public void onSuccess() {
      if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], Void.TYPE).a) {
         return;
      }

      CallModel.remove(PayListActivity.getCallModel(this.payActivity));
      if (this.payCallback != null) {
         this.payCallback.onResult(this.callbackCode, Base64DecryptUtils.decrypt(new byte[]{}, 161));
      }

      this.payActivity.finish();
      this.payActivity.overridePendingTransition(0, 0);
   }

}
