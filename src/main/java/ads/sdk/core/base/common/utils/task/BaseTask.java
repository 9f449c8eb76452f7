package ads.sdk.core.base.common.utils.task;

import android.util.Log;

// A named piece of background work; a failure is logged under its module and name.
public abstract class BaseTask implements Runnable {
    private final String module;
    private final String name;

    public BaseTask(String module, String name) {
        this.module = module;
        this.name = name;
    }

    public abstract void runTask() throws Exception;

    @Override
    public void run() {
        try {
            runTask();
        } catch (Exception e) {
            Log.e(module, name, e);
        }
    }
}
