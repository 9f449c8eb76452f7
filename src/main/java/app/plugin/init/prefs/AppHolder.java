package app.plugin.init.prefs;

import sdk.core.common.base.task.BackgroundTask;
import sdk.core.common.base.task.TaskExecutor;

// The game's account server, which registers a player's real name. That server is not part of the
// app, so here it refuses every registration (code -1), answering off the main thread as a server would.
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    public static AppHolder startTime() {
        return instance;
    }

    public void register(String account, String password, String idNumber, final ResultCallback callback) {
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void doInBackground() {
                callback.onResult(-1, "", 0);
            }
        });
    }

    public interface ResultCallback {

        void onResult(int code, String message, int status);
    }
}
