/*
 * A singleton that holds the current activity only weakly, set by resume. showMarquee shows a long
 * Toast in that activity and keeps it, so clear can cancel it.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.message;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

// Shows the service's marquee text over the game's current activity.
public class MiMsgManager {
    private static final MiMsgManager INSTANCE = new MiMsgManager();
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private Toast marquee;

    public static MiMsgManager getInstance() {
        return INSTANCE;
    }

    public void resume(Activity current) {
        activity = new WeakReference<>(current);
    }

    public void clear() {
        if (marquee != null) {
            marquee.cancel();
            // Cleared after cancel, so a second clear does nothing.
            marquee = null;
        }
    }

    public void showMarquee(String text) {
        Activity current = activity.get();
        // If no activity was resumed yet, or it has been collected, the text is dropped.
        if (current != null) {
            marquee = Toast.makeText(current, text, Toast.LENGTH_LONG);
            marquee.show();
        }
    }
}
