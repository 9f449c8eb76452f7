/*
 * Reads the crash notice from the intent and shows its title and content as plain text.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.protocol.result.SdkInitResult;

// Stops play while the server's crash notice stands: shows the notice and nothing else.
public class ForceInterceptActivity extends Activity {
    public static final String EXTRA_NOTICE = "crash_notice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the text empty instead of failing.
        SdkInitResult.CrashNotice notice = (SdkInitResult.CrashNotice) getIntent().getSerializableExtra(EXTRA_NOTICE);
        TextView text = new TextView(this);
        if (notice != null) {
            text.setText(notice.getTitle() + "\n" + notice.getContent());
        }
        setContentView(text);
    }

    /**
     * Back sends the whole task behind other apps instead of finishing, so this screen stays over
     * the game.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
