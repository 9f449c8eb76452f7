package app.ui.widget.messaging.util;

// How many analytics events the app has sent in this run.
public class AppInfo {

    public static final AppInfo instance = new AppInfo();

    public int eventCount;

    public static AppInfo getInstance() {
        return instance;
    }

    public int getEventCount() {
        return eventCount;
    }
}
