/*
 * Handles the exit button. It reports a click event carrying the prompt index, choosing names by
 * whether the config is alternate. It then notifies the response listener with the target when one
 * is present, finishes the activity and ends the process.
 */
package app.sdk.core.core.ui.update;

import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.midavio.EventReporter;

import app.sdk.core.update.core.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 退出点击
 */
public class ExitClickListener implements View.OnClickListener {
    public final PromptClickHandler handler;
    public final int index;

    public ExitClickListener(PromptClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View dialogview) {
        String event;
        Map<String, Object> params;
        if (this.handler.config.isAlternate()) {
            params = new HashMap<>();
            params.put(HexDecryptUtils.decrypt(new byte[] {  }, 54), this.index);
            event = HexDecryptUtils.decrypt(new byte[] {  }, 63);
        } else {
            params = new HashMap<>();
            params.put(Base64DecryptUtils.decrypt(new byte[] {  }, 252), this.index);
            event = Base64DecryptUtils.decrypt(new byte[] {  }, 162);
        }
        EventReporter.reportEventWithParams(event, params);

        PromptClickHandler handler = this.handler;
        HttpResponse httpResponse = handler.response.listener;
        if (httpResponse != null) {
            // Called before shutdown, so the listener receives the target while the process is
            // still running.
            httpResponse.onResult(this.handler.config.getTarget());
        }
        this.handler.activity.finish();
        // Terminates the whole process right after finish, so no further lifecycle work is waited
        // on and any other activities go down with it.
        System.exit(0);
    }
}
