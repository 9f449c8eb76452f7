/*
 * Receives the outcome of a payment started from PayListActivity, records a numbered statistics
 * event for it, then passes the outcome back to the activity. An error with code 185 counts as
 * event 3082, any other error as 3081, and success as 3080. The error code and message, or the
 * order id, are forwarded unchanged. Each handler goes through the patch hook first.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.hy.dj.PayResultCallback;

public class PayResultReporter implements PayResultCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PayListActivity payActivity;

   public PayResultReporter(PayListActivity activity) {
      this.payActivity = activity;
   }

   @Override
   public void onError(int errorCode, String errorMsg) {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 1073, new Class[]{int.class, String.class}, Void.TYPE).a) {
         return;
      }

      // Code 185 gets its own event number: errorCode 185 records 3082 and errorCode 4 records
      // 3081, and in both cases the error still reaches notifyPayError.
      if (errorCode == 185) {
         DataCollectFactory.getInstance()
            .trackNum(new OneTrackNumBean.Builder().num(3082).eventType(Base64DecryptUtils.decrypt(new byte[]{}, 216)).build());
      } else {
         DataCollectFactory.getInstance()
            .trackNum(
               new OneTrackNumBean.Builder().num(3081).eventType(HexDecryptUtils.decrypt(new byte[]{}, 156)).build()
            );
      }

      PayListActivity.notifyPayError(this.payActivity, errorCode, errorMsg);
   }

   @Override
   public void onSuccess(String orderId) {
      if (PatchProxy.a(new Object[]{orderId}, this, changeQuickRedirect, false, 1074, new Class[]{String.class}, Void.TYPE).a) {
         return;
      }

      // The event is recorded before the order id is handed to the activity.
      DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(3080).eventType(HexDecryptUtils.decrypt(new byte[]{}, 195)).build());
      PayListActivity.notifyPaySuccess(this.payActivity, orderId);
   }

}
