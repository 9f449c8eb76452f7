/*
 * Handles the close button. It reports a click event carrying the prompt index, picking one event
 * name and key for alternate configs and another otherwise. It then passes the configured target
 * to the response listener, if one is set, and dismisses the dialog.
 */
package app.sdk.core.core.ui.update;

import android.app.Dialog;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.midavio.EventReporter;

import app.sdk.core.update.core.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 关闭点击
 */
public class DismissClickListener implements View.OnClickListener {
    public final PromptClickHandler handler;
    public final int index;
    public final Dialog dialog;

    public DismissClickListener(PromptClickHandler handler, int index, Dialog dialog) {
        this.handler = handler;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String event;
        Map<String, Object> params;
        // Both branches build the same one-entry map of key to index; only the key and the event
        // name differ.
        if (this.handler.config.isAlternate()) {
            params = new HashMap<>();
            params.put(Base64DecryptUtils.decrypt(new byte[] {  }, 30), this.index);
            event = Base64DecryptUtils.decrypt(new byte[] {  }, 103);
        } else {
            params = new HashMap<>();
            params.put(Base64DecryptUtils.decrypt(new byte[] {  }, 18), this.index);
            event = Base64DecryptUtils.decrypt(new byte[] {  }, 245);
        }
        EventReporter.reportEventWithParams(event, params);

        PromptClickHandler handler = this.handler;
        HttpResponse httpResponse = handler.response.listener;
        // The listener is optional; with none set, no result is delivered but the dialog still
        // closes.
        if (httpResponse != null) {
            httpResponse.onResult(this.handler.config.getTarget());
        }
        this.dialog.dismiss();
    }
}
