/*
 * Runs one payment. It may first start a component in the target package and wait, then checks the
 * buy info and connection state, calls miUniPay on the connected service, and reports the result
 * to the listener. Invalid input, a non-zero connection state, code -18008 and exceptions in the
 * main block are all reported as -18003. The finally block clears the touch flag on every exit,
 * including the early returns.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.utils.OSUtils;

/*
    支付过程执行类；
 */
public class PayProcessTask implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MiBuyInfo buyInfo;
    public final Activity activity;
    public final OnPayProcessListener payListener;

    public PayProcessTask(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener payListener) {
        this.activity = activity;
        this.buyInfo = buyInfo;
        this.payListener = payListener;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 317, new Class[0], void.class).a) {
            return;
        }
        // rom.name() is compared case-insensitively with two names. On any other ROM, a component
        // in SdkInfo.targetPackage is started with a set action and the thread then sleeps 500 ms,
        // so run() blocks its thread for half a second there.
        OSUtils.ROM rom = OSUtils.getRom();
        // 非指定ROM时先启动组件并稍作等待
        if (!Base64DecryptUtils.decrypt(new byte[]{}, 202).equalsIgnoreCase(rom.name())
                && !Base64DecryptUtils.decrypt(new byte[]{}, 186).equalsIgnoreCase(rom.name())) {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(SdkInfo.targetPackage, HexDecryptUtils.decrypt(new byte[]{}, 37));
            try {
                intent.setComponent(componentName);
                intent.setAction(
                        HexDecryptUtils.decrypt(new byte[]{}, 251));
                activity.startActivity(intent);
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final MiCommplatform commplatform = MiCommplatform.getInstance();
        try {
            try {
                if (!buyInfo.isValid()) {
                    commplatform.setTouch(false);
                    SDKPaymentUtil.onPayFailed();
                    payListener.finishPayProcess(-18003);
                    return;
                }
                // Only connection state 0 lets the service call go ahead. Any other state ends
                // like invalid buy info: touch cleared, payment failure recorded, listener given
                // -18003.
                if (SDKConnection.getState() != 0) {
                    commplatform.setTouch(false);
                    SDKPaymentUtil.onPayFailed();
                    payListener.finishPayProcess(-18003);
                    return;
                }

                int payCode = SDKConnection.getService().miUniPay(buyInfo, commplatform.getVersion(), null);

                // The touch flag is cleared as soon as the service returns, before the code is
                // examined.
                commplatform.setTouch(false);

                // For -18008 the platform shows its toast, and the listener receives -18003 rather
                // than -18008.
                if (payCode == -18008) {
                    commplatform.sendToastMsg();
                    SDKPaymentUtil.onPayFailed();
                    payListener.finishPayProcess(-18003);
                    return;
                }
                // When checkUserChanged returns true for this code, neither the listener nor the
                // service log is called from here, and control reaches the return.
                if (!commplatform.checkUserChanged(activity, payCode)) {
                    // Code 0 records two tracking events (153 and 3091) and the success handler.
                    // Any other code is recorded as a failure but passed through unchanged: a code
                    // of 5 calls onPayFailed, then finishPayProcess(5).
                    if (payCode == 0) {
                        DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(153)
                                .eventType(HexDecryptUtils.decrypt(new byte[]{}, 175)).build());
                        DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(3091).
                                eventType(Base64DecryptUtils.decrypt(new byte[]{}, 163)).build());
                        SDKAccountUtil.onPaySuccess(activity);
                    } else {
                        SDKPaymentUtil.onPayFailed();
                    }
                    payListener.finishPayProcess(payCode);
                    commplatform
                            .sendLogToSDKSerivce(HexDecryptUtils.decrypt(new byte[]{}, 227) + payCode);
                }

                // This return also leaves the outer try, so the -18003 fallback below runs only
                // after the inner catch has handled an exception.
                return;
            } catch (Exception e) {
                commplatform
                        .sendLogToSDKSerivce(
                                Base64DecryptUtils.decrypt(new byte[]{}, 170) + e.toString());
                e.printStackTrace();
            }
            commplatform.setTouch(false);
            SDKPaymentUtil.onPayFailed();
            payListener.finishPayProcess(-18003);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns and any exception from the listener.
            commplatform.setTouch(false);
        }
    }
}
