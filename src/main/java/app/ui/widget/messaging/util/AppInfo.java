/*
 * One shared instance holds a public event counter, starting at 0, that getEventCount reads.
 */
package app.ui.widget.messaging.util;

public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public int eventCount;

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public int getEventCount() {
        return eventCount;
    }
}
