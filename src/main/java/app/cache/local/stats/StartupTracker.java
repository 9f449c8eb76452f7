/*
 * Keeps a count of app starts in the preferences store.
 */
package app.cache.local.stats;

import app.cache.common.util.store.PrefsStore;

// Counts the app's starts.
public class StartupTracker {

    private static final StartupTracker INSTANCE = new StartupTracker();

    public static StartupTracker getInstance() {
        return INSTANCE;
    }

    public void trackStart() {
        // Reads stats_starts, 0 when unset, and stores one more, so the first call leaves 1.
        PrefsStore.putInt("stats_starts", PrefsStore.getInt("stats_starts", 0) + 1);
    }
}
