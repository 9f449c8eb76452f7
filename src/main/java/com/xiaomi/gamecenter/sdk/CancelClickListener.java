package com.xiaomi.gamecenter.sdk;

import android.view.View;

// "Cancel" on the confirm dialog: the login ends as cancelled.
public class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialogTask task;

    public CancelClickListener(ConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (MiCommplatform.sOnLoginProcessListener != null) {
            MiCommplatform.sOnLoginProcessListener.finishLoginProcess(-12, null);
        }
    }
}
