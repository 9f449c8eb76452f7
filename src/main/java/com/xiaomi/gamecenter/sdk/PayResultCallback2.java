/*
 * Turns a payment result into SDK-side effects and a single result code for the game's
 * OnPayProcessListener. On success it clears a verification flag, sends tracking events, refreshes
 * the account on the stored activity and reports code 0. On error it clears the flag, shows the
 * message as a toast, ends the payment and reports a mapped negative code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.pay.PayResultCallback;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.ui.VerifyFlagCache;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.PackgeInfoHelper;

public class PayResultCallback2 implements PayResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final String accountName;
    public final OnPayProcessListener listener;

    public PayResultCallback2(String accountName, Activity activity, OnPayProcessListener listener) {
        this.accountName = accountName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPaySuccess(String json) {
        if (!PatchProxy.a(new Object[]{json}, this, changeQuickRedirect, false, 314, new Class[]{String.class}, Void.TYPE).a) {
            VerifyFlagCache.clearFlag(Base64DecryptUtils.decrypt(new byte[0], 171));
            Logger.d(Logger.DEF_TAG, Base64DecryptUtils.decrypt(new byte[0], 231) + json);
            AccountType curAccount = PackgeInfoHelper.getInstance().getAccountType(this.accountName);
            // When the account name maps to a known AccountType, its ordinal goes into the event's
            // step. Otherwise the event is sent with a different event type and no step.
            if (curAccount != null) {
                String param = String.valueOf(curAccount.ordinal());
                DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(153).eventType(HexDecryptUtils.decrypt(new byte[0], 83)).step(param).build());
            } else {
                DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(153).eventType(HexDecryptUtils.decrypt(new byte[0], 113)).build());
            }
            // The listener hears of success only after the account refresh has been started and
            // the second tracking event has been sent.
            SDKAccountUtil.refreshAccount(this.activity);
            DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(3090).eventType(Base64DecryptUtils.decrypt(new byte[0], 47)).build());
            SDKPaymentUtil.notifyPayResult(0, this.listener);
        }
    }

    @Override
    public void onPayError(int code, String message) {
        if (!PatchProxy.a(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 315, new Class[]{Integer.TYPE, String.class}, Void.TYPE).a) {
            VerifyFlagCache.clearFlag(Base64DecryptUtils.decrypt(new byte[0], 244));
            Logger.d(Logger.DEF_TAG, Base64DecryptUtils.decrypt(new byte[0], 190) + code + HexDecryptUtils.decrypt(new byte[0], 255) + message);
            // The raw message is shown to the user as a short toast, while the listener only gets
            // a code.
            Toast.makeText(this.activity, message, 0).show();
            // The payment is ended before the listener is notified.
            SDKPaymentUtil.finishPayment();
            // Codes 713 and 606 both become -18005, and every other code becomes -18003. For
            // example, 606 gives -18005 and 500 gives -18003.
            if (code == 713 || code == 606) {
                code = -18005;
            } else {
                code = -18003;
            }
            SDKPaymentUtil.notifyPayResult(code, this.listener);
        }
    }
}
