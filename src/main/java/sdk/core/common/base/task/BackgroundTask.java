package sdk.core.common.base.task;

// Work to be done off the main thread.
public abstract class BackgroundTask implements Runnable {

    public abstract void doInBackground();

    @Override
    public void run() {
        doInBackground();
    }
}
