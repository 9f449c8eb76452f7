/*
 * Registers the listener as the view's click listener, replacing any listener set before.
 */
package adsdk.lib.core.internal.base.click;

import android.view.View;

public class ClickViewHelper {
    public static void setTouchListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
