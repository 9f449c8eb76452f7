/*
 * Keeps one shared instance whose keyBehaviorEvent only writes the event and its parameters to the
 * Android log at info level.
 */
package app.ui.report;

import android.util.Log;

import java.util.HashMap;

// Reports the player's key behaviour events.
public class AssetDownloadCallback {

    private static final AssetDownloadCallback INSTANCE = new AssetDownloadCallback();

    public static AssetDownloadCallback getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String event, HashMap<String, String> params) {
        // A null map appears as the text null.
        Log.i("KeyBehavior", event + " " + params);
    }
}
