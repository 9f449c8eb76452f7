package app.route;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The background thread that download status broadcasts are handled on.
public final class DownloadExecutors {

    public static Executor executor = Executors.newSingleThreadExecutor();
}
