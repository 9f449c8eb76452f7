package adsdk.ads.mimo.sdk.core.utils.task;

import ads.sdk.core.base.common.utils.task.BaseTask;

/**
 * A task whose failure is logged under its tag instead of being thrown (the ad views' BaseTask).
 */
public abstract class TimedRunnable extends BaseTask {
    public TimedRunnable(String tag, String name) {
        super(tag, name);
    }

    public abstract void execute() throws Exception;

    @Override
    public void runTask() throws Exception {
        execute();
    }
}
