package app.ui.report;

import android.util.Log;

import java.util.HashMap;

import app.ui.widget.messaging.util.AppInfo;

// The key-behaviour channel: every analytics event is counted and written to the app's log.
public class AssetDownloadCallback {

    public static final String TAG = "KeyBehavior";
    public static final AssetDownloadCallback instance = new AssetDownloadCallback();

    public static AssetDownloadCallback getInstance() {
        return instance;
    }

    public void keyBehaviorEvent(String event, HashMap<String, String> params) {
        AppInfo.getInstance().eventCount++;
        Log.i(TAG, event + " " + params);
    }
}
