package app.ui.widget.widget.messaging;

import android.content.SharedPreferences;

import app.util.core.sdk.common.PrefsStore;

// The app as the widgets see it: its settings.
public class AppHolder {

    public static final AppHolder app = new AppHolder();

    public static AppHolder getApp() {
        return app;
    }

    public SharedPreferences getPrefs() {
        return PrefsStore.prefs();
    }
}
