/*
 * Click handler for the timeout dialog's third button. It sends tracking count 2206, then opens a
 * URL built from HyUtils.baseUrl plus parameters taken from the stored context. If no installed
 * activity can handle that intent, it shows a short toast instead.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;

public class ReportLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final ConnectionDialogCallback owner;

    public ReportLinkClickListener(ConnectionDialogCallback owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.a(new Object[]{v}, this, changeQuickRedirect, false, 303, new Class[]{View.class}, Void.TYPE).a) {
            OneTrackNumBean builder = new OneTrackNumBean.Builder().num(2206).build();
            DataCollectFactory.getInstance().trackNum(builder);
            Intent viewIntentBuilder = new Intent(HexDecryptUtils.decrypt(new byte[0], 134), Uri.parse(HyUtils.baseUrl + HyUtils.getUrlParams(this.context)));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the start succeed even when the
            // stored context is not an activity.
            viewIntentBuilder.addFlags(268435456);
            // Checking resolveActivity first avoids ActivityNotFoundException when no app can open
            // the URL; the user gets the toast instead.
            if (viewIntentBuilder.resolveActivity(this.context.getPackageManager()) != null) {
                this.context.startActivity(viewIntentBuilder);
            } else {
                Toast.makeText(this.context, HexDecryptUtils.decrypt(new byte[0], 191), 0).show();
            }
        }
    }
}
