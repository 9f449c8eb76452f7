/*
 * Receives the outcome of a payment started from PayListActivity, records a numbered statistics
 * event, then forwards the outcome to the activity. It follows the same steps as PayResultReporter
 * but with its own event numbers: 3085 for error code 185, 3084 for other errors and 3083 for
 * success. Each handler first offers the call to the patch hook.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.hy.dj.PayResultCallback;

public class PayResultTracker implements PayResultCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final PayListActivity payActivity;

   public PayResultTracker(PayListActivity activity) {
      this.payActivity = activity;
   }

   @Override
   public void onError(int errorCode, String errorMsg) {
      // Let an installed patch handle this call
      if (PatchProxy.a(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 1071, new Class[]{int.class, String.class}, Void.TYPE).a) {
         return;
      }

      // For example, errorCode 185 records 3085 and errorCode 0 records 3084; either way the code
      // and message then go to notifyPayError unchanged.
      if (errorCode == 185) {
         DataCollectFactory.getInstance()
            .trackNum(new OneTrackNumBean.Builder().num(3085).eventType(Base64DecryptUtils.decrypt(new byte[]{}, 162)).build());
      } else {
         DataCollectFactory.getInstance()
            .trackNum(new OneTrackNumBean.Builder().num(3084).eventType(Base64DecryptUtils.decrypt(new byte[]{}, 234)).build());
      }

      PayListActivity.notifyPayError(this.payActivity, errorCode, errorMsg);
   }

   @Override
   public void onSuccess(String orderId) {
      if (PatchProxy.a(new Object[]{orderId}, this, changeQuickRedirect, false, 1072, new Class[]{String.class}, Void.TYPE).a) {
         return;
      }

      // Success is counted before the order id is handed to notifyPaySuccess.
      DataCollectFactory.getInstance()
         .trackNum(new OneTrackNumBean.Builder().num(3083).eventType(HexDecryptUtils.decrypt(new byte[]{}, 166)).build());
      PayListActivity.notifyPaySuccess(this.payActivity, orderId);
   }

}
