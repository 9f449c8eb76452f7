/*
 * Submits background tasks to one shared cached thread pool, which starts threads as needed and
 * reuses idle ones. The returned Future lets the caller wait for the task or cancel it.
 */
package sdk.core.common.base.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Runs background tasks on a thread pool.
public class TaskExecutor {

    public static final TaskExecutor instance = new TaskExecutor();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public Future<?> submit(BackgroundTask task) {
        return executor.submit(task);
    }
}
