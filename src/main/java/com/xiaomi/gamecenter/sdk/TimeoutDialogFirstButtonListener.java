/*
 * Only dismisses the dialog, so a connect call still blocked in SDKConnection keeps waiting until
 * its latch opens or its 30-second limit ends.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.AlertDialog;
import android.view.View;

// "Wait" on the connection-timeout dialog: closes it and keeps waiting.
public class TimeoutDialogFirstButtonListener implements View.OnClickListener {
    public final ConnectionDialogCallback owner;
    public final AlertDialog dialog;

    public TimeoutDialogFirstButtonListener(ConnectionDialogCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
