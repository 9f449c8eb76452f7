/*
 * Builds the alert once at construction and shows it on demand; each button forwards to the
 * listener, cancel to onCancel and OK to onConfirm, so the caller decides whether payment goes on.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// Tells a player without verified age that payments are limited; they cancel or go on.
public class PayLimitNoticeDialog {
    private final AlertDialog dialog;

    public interface PayLimitNoticeListener {
        void onCancel();

        void onConfirm();
    }

    public PayLimitNoticeDialog(Context context, String message, final PayLimitNoticeListener listener) {
        // setCancelable(false) stops the back key and outside taps from closing it, so the player
        // has to answer through a button.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onConfirm();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
