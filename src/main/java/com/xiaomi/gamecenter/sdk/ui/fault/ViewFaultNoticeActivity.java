/*
 * Scans every extra of the intent and shows the title and content of a FaultInfo it finds as plain
 * text.
 */
package com.xiaomi.gamecenter.sdk.ui.fault;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.protocol.login.FaultInfo;

// Shows the fault notice that the server sent (the intent's first serializable extra).
public class ViewFaultNoticeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each FaultInfo found overwrites the text, so with several the one met last in key
            // order shows; values of other types are skipped.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof FaultInfo) {
                    text.setText(((FaultInfo) value).getTitle() + "\n" + ((FaultInfo) value).getContent());
                }
            }
        }
        setContentView(text);
    }
}
