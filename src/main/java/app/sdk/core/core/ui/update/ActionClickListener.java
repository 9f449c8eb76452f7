/*
 * Handles the confirm button of an update prompt. It closes the dialog, builds a request URL from
 * the configured target, then chooses a path by the config's mode. Mode 1 tries brand-specific
 * settings for this app's package, and mode 2 tries to open the target as a URL; either one stops
 * there if it succeeds. Otherwise, and always for mode 0, control falls through to the handler's
 * response, which opens a dialog fed by the stored text view, progress bar and index. Any other
 * mode only dismisses.
 */
package app.sdk.core.core.ui.update;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import app.sdk.core.update.util.Logger2;
import app.sdk.core.update.util.Request;

/**
 * 确定点击
 */
public class ActionClickListener implements View.OnClickListener {
    public final PromptClickHandler handler;
    public final Dialog dialog;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final int index;

    public ActionClickListener(PromptClickHandler handler,
                               Dialog dialog, TextView textView, ProgressBar progressBar, int index) {
        this.handler = handler;
        this.dialog = dialog;
        this.textView = textView;
        this.progressBar = progressBar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the prompt disappears on every path, including the ones that return
        // early below.
        this.dialog.dismiss();

        // The URL is built before the mode check, although only the fall-through call at the end
        // uses it.
        String url = Request.buildUrl(Base64DecryptUtils.decrypt(new byte[] {  }, 113), this.handler.config.getTarget(), "");
        if (this.handler.config.getMode() == 0) {
            // mode 0 goes straight to the dialog below
        } else if (this.handler.config.getMode() == 1) {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[] {  }, 199), Base64DecryptUtils.decrypt(new byte[] {  }, 124));
            // DeviceInfo gets the activity right before the settings lookup that depends on it.
            DeviceInfo.initialize(this.handler.activity);
            // A true result means the settings screen was opened, so the dialog below is skipped.
            if (DeviceInfo.tryOpenBrandSettings(this.handler.activity.getPackageName())) {
                return;
            }
        } else if (this.handler.config.getMode() != 2) {
            return;
        } else {
            Logger2.i2(HexDecryptUtils.decrypt(new byte[] {  }, 50), Base64DecryptUtils.decrypt(new byte[] {  }, 230));
            if (DeviceInfo.openUrl(this.handler.config.getTarget())) {
                return;
            }
        }

        PromptClickHandler handler = this.handler;
        handler.response.openWithDialog(handler.activity, url, handler.config, this.textView, this.progressBar, this.index);
    }
}
