package com.xiaomi.gamecenter.sdk;

import android.app.AlertDialog;
import android.view.View;

// "Give up" on the connection-timeout dialog: closes it and drops the binding.
public class TimeoutDialogSecondButtonListener implements View.OnClickListener {
    public final ConnectionDialogCallback owner;
    public final AlertDialog dialog;

    public TimeoutDialogSecondButtonListener(ConnectionDialogCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SDKConnection.getInstance().disconnect();
    }
}
