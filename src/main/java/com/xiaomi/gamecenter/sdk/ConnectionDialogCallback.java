package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.anti.MiAntiConstants;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.core.reporter.HeartBeatTimeReporter;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

public class ConnectionDialogCallback implements SDKConnection.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ConnectionDialogCallback INSTANCE = new ConnectionDialogCallback();

    private Context context;
    private AlertDialog dialog;

    private ConnectionDialogCallback() {
    }

    public static ConnectionDialogCallback getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        if (!PatchProxy.a(new Object[]{context}, this, changeQuickRedirect, false, 292, new Class[]{Context.class}, Void.TYPE).a) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void connected(IGameCenterSDK sdk) {
        if (!PatchProxy.a(new Object[]{sdk}, this, changeQuickRedirect, false, 293, new Class[]{IGameCenterSDK.class}, Void.TYPE).a) {
            applyAntiSettings(sdk);
        }
    }

    @Override
    public void onTimeout() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 294, new Class[0], Void.TYPE).a) {
            showTimeoutDialog();
        }
    }

    @Override
    public void onTimeoutCanceled() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 295, new Class[0], Void.TYPE).a) {
            dismissDialog();
        }
    }

    @Override
    public void onConnectFailed() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 296, new Class[0], Void.TYPE).a) {
            showConnectFailedDialog();
        }
    }

    public void applyAntiSettings(IGameCenterSDK sdk) {
        if (!PatchProxy.a(new Object[]{sdk}, this, changeQuickRedirect, false, 297, new Class[]{IGameCenterSDK.class}, Void.TYPE).a && sdk != null) {
            try {
                Logger.e(Base64DecryptUtils.decrypt(new byte[0], 238) + MiAntiConstants.antiEnabled);
                if (MiAppInfo.sServiceVerCode <= 0) {
                    MiAppInfo.sServiceVerCode = SdkInfo.getTargetVersionCode(context);
                }
                String packageName = context.getPackageName();
                // Services above 6010100 take the anti setting; 7000500 and above also take the heartbeat setting
                if (MiAppInfo.sServiceVerCode > 6010100) {
                    sdk.disableAnti(packageName, !MiAntiConstants.antiEnabled);
                    if (MiAppInfo.sServiceVerCode >= 7000500) {
                        if (!MiAntiConstants.antiEnabled) {
                            HeartBeatTimeReporter.reportEnabled = false;
                        }
                        sdk.disableHeartBeatReport(packageName, !MiAntiConstants.antiEnabled);
                        return;
                    }
                    return;
                } else if (MiAntiConstants.antiEnabled) {
                    sdk.disableAnti(packageName, false);
                    if (MiAppInfo.sServiceVerCode >= 7000500) {
                        sdk.disableHeartBeatReport(packageName, false);
                        return;
                    }
                    return;
                } else {
                    HeartBeatTimeReporter.reportEnabled = false;
                    return;
                }
            } catch (RemoteException e) {
                Logger.e(HexDecryptUtils.decrypt(new byte[0], 123));
            }
        }
    }

    public void dismissDialog() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 299, new Class[0], Void.TYPE).a && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    private void showTimeoutDialog() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 298, new Class[0], Void.TYPE).a) {
            MiCommplatform.getInstance().setTouch(false);
            if (this.dialog == null || this.dialog.getOwnerActivity().isFinishing()) {
                Logger.e(HexDecryptUtils.decrypt(new byte[0], 41));
                if (MiAntiSDK.getCurrentActivity() != null) {
                    Activity activity = MiAntiSDK.getCurrentActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View inflate = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, HexDecryptUtils.decrypt(new byte[0], 250)), null);
                    Button button = (Button) inflate.findViewById(ResourceUtils.getId(activity, HexDecryptUtils.decrypt(new byte[0], 230)));
                    Button button2 = (Button) inflate.findViewById(ResourceUtils.getId(activity, Base64DecryptUtils.decrypt(new byte[0], 138)));
                    Button button3 = (Button) inflate.findViewById(ResourceUtils.getId(activity, HexDecryptUtils.decrypt(new byte[0], 92)));
                    this.dialog = builder.create();
                    this.dialog.setOwnerActivity(activity);
                    this.dialog.show();
                    this.dialog.getWindow().setContentView(inflate);
                    this.dialog.getWindow().setGravity(17);
                    this.dialog.setCancelable(false);
                    this.dialog.setCanceledOnTouchOutside(false);
                    button.setOnClickListener(new TimeoutDialogFirstButtonListener(this, this.dialog));
                    button2.setOnClickListener(new TimeoutDialogSecondButtonListener(this, this.dialog));
                    button3.setOnClickListener(new ReportLinkClickListener(this, activity));
                }
            } else if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
        }
    }

    public void showConnectFailedDialog() {
        if (!PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 300, new Class[0], Void.TYPE).a && MiAntiSDK.getCurrentActivity() != null) {
            Activity activity = MiAntiSDK.getCurrentActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View inflate = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, HexDecryptUtils.decrypt(new byte[0], 133)), null);
            Button button = (Button) inflate.findViewById(ResourceUtils.getId(activity, HexDecryptUtils.decrypt(new byte[0], 169)));
            Button button2 = (Button) inflate.findViewById(ResourceUtils.getId(activity, HexDecryptUtils.decrypt(new byte[0], 28)));
            AlertDialog create = builder.create();
            create.show();
            create.getWindow().setContentView(inflate);
            create.getWindow().setGravity(17);
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
            button.setOnClickListener(new ConnectFailedButtonListener(this, activity, create));
            button2.setOnClickListener(new OpenLinkClickListener(this, activity));
        }
    }
}
