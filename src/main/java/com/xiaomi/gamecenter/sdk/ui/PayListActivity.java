package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.CallModel;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.verifyid.PayLimitNoticeDialog;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.PayResultCallback;

// The SDK's own pay screen (used where the service app is missing): two pay ways of the vendor
// "hy" pay SDK; a player without verified age is told of the pay limit first and may verify.
public class PayListActivity extends Activity {
    public static final String EXTRA_CALL = "call_id";

    CallModel callModel;
    LinearLayout payWays;

    /** What the pay-limit dialog needs of this screen. */
    public static class PayListDialogHost {
        public final PayListActivity payActivity;

        public PayListDialogHost(PayListActivity payActivity) {
            this.payActivity = payActivity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callModel = CallModel.get(getIntent().getIntExtra(EXTRA_CALL, -1));
        if (callModel == null) {
            finish();
            return;
        }
        payWays = new LinearLayout(this);
        payWays.setOrientation(LinearLayout.VERTICAL);
        payWays.addView(payWay(new PayResultReporter(this)));
        payWays.addView(payWay(new PayResultTracker(this)));
        setContentView(payWays);
        if (MiAntiSDK.getUserInfo() == null || !MiAntiSDK.getUserInfo().isVerified()) {
            payWays.setEnabled(false);
            Button verify = new Button(this);
            verify.setText(android.R.string.untitled);
            // the real-name step ends this payment (-1001): its answer goes to the game's pay answer
            verify.setOnClickListener(v -> verifyRealName(new PayRealNameCallback(this, (code, message) -> notifyPayError(this, code, message), -1001)));
            payWays.addView(verify);
            // the server names no limit kind here: the empty one
            new PayLimitNoticeDialog(this, "", new PayLimitDialogListener(new PayListDialogHost(this), "")).show();
        }
    }

    private Button payWay(final PayResultCallback callback) {
        Button button = new Button(this);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> {
            if (payWays.isEnabled()) {
                HyDJ.pay(this, String.valueOf(callModel.id), callModel.buyInfo.getAmount(), callback);
            }
        });
        return button;
    }

    /** Runs the real-name check for this payment and tells the listener on this screen's thread. */
    public void verifyRealName(final OnRealNameVerifyProcessListener listener) {
        AppExecutors.getInstance().getWorkExecutor().execute(() -> VerifyID.verify(this, "", 404,
                verified -> runOnUiThread(() -> {
                    listener.closeProgress();
                    if (verified) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                })));
    }

    public static CallModel getCallModel(PayListActivity activity) {
        return activity.callModel;
    }

    public static void onPayLimitConfirmed(PayListActivity activity) {
        activity.payWays.setEnabled(true);
    }

    public static void notifyPaySuccess(PayListActivity activity, String orderId) {
        CallModel model = activity.callModel;
        CallModel.remove(model);
        if (model != null) {
            model.callback.onPaySuccess(orderId);
        }
        activity.finish();
    }

    public static void notifyPayError(PayListActivity activity, int code, String message) {
        CallModel model = activity.callModel;
        CallModel.remove(model);
        if (model != null) {
            model.callback.onPayError(code, message);
        }
        activity.finish();
    }

    /** Opens this screen for one payment whose answer goes to the callback. */
    public static void start(Activity activity, com.xiaomi.gamecenter.sdk.entry.MiBuyInfo buyInfo,
                             com.xiaomi.gamecenter.sdk.pay.PayResultCallback callback) {
        Intent intent = new Intent(activity, PayListActivity.class);
        intent.putExtra(EXTRA_CALL, CallModel.add(buyInfo, callback).id);
        activity.startActivity(intent);
    }
}
