package com.xiaomi.gamecenter.sdk;

import android.view.View;

// "Continue" on the confirm dialog: the login starts again.
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogTask task;

    public ConfirmClickListener(ConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.commplatform.miLogin(task.activity, MiCommplatform.sOnLoginProcessListener, null);
    }
}
