/*
 * Click handler for the connection-failed dialog: a click dismisses the dialog it was built with,
 * and it takes no further action.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

// "OK" on the connection-failed dialog: closes it.
public class ConnectFailedButtonListener implements View.OnClickListener {
    public final ConnectionDialogCallback owner;
    public final Activity activity;
    public final AlertDialog dialog;

    public ConnectFailedButtonListener(ConnectionDialogCallback owner, Activity activity, AlertDialog dialog) {
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
