/*
 * Handles the link button with the same mode switch as the confirm listener, but it dismisses no
 * dialog. It builds a URL from the configured target. Mode 1 tries brand settings for this app's
 * package, and mode 2 tries to open the target as a URL; each returns when it succeeds. Mode 0, or
 * mode 1 or 2 after a failed attempt, reaches openWithDialogAlt with both text views, the progress
 * bar and the index. Any other mode returns without doing anything.
 */
package app.sdk.core.core.ui.update;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import app.sdk.core.update.util.Logger2;
import app.sdk.core.update.util.Request;

/**
 * 链接点击
 */
public class ActionLinkClickListener implements View.OnClickListener {
    public final PromptClickHandler handler;
    public final TextView firstView;
    public final TextView secondView;
    public final ProgressBar progressBar;
    public final int index;

   public ActionLinkClickListener(PromptClickHandler handler,
                                   TextView firstView, TextView secondView, ProgressBar progressBar, int index) {
        this.handler = handler;
        this.firstView = firstView;
        this.secondView = secondView;
        this.progressBar = progressBar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        String url = Request.buildUrl(HexDecryptUtils.decrypt(new byte[] {  }, 25), this.handler.config.getTarget(), "");
       if (this.handler.config.getMode() == 0) {
           // mode 0 goes straight to the dialog below
       } else if (this.handler.config.getMode() == 1) {
           Logger2.i2(Base64DecryptUtils.decrypt(new byte[] {  }, 147), HexDecryptUtils.decrypt(new byte[] {  }, 192));
           String packageName = this.handler.activity.getPackageName();
           DeviceInfo.initialize(this.handler.activity);
           if (DeviceInfo.tryOpenBrandSettings(packageName)){
              return;
           }
       } else if (this.handler.config.getMode() != 2) {
           // Unknown modes stop here, so they touch neither the settings nor the dialog.
           return;
       } else {
           Logger2.i2(Base64DecryptUtils.decrypt(new byte[] {  }, 143), HexDecryptUtils.decrypt(new byte[] {  }, 234));
           // On false the target could not be opened directly, so the dialog path is used instead.
           if (DeviceInfo.openUrl(this.handler.config.getTarget())) {
               return;
           }
       }

       PromptClickHandler handler = this.handler;
       // Reached on mode 0, or when the mode 1 or mode 2 attempt returned false.
       handler.response.openWithDialogAlt(handler.activity, url, handler.config, this.firstView, this.secondView, this.progressBar, this.index);
    }
}
