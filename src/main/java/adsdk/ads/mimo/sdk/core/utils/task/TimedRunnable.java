package adsdk.ads.mimo.sdk.core.utils.task;

import adsdk.core.shared.base.common.util.Logger3;

/**
 * A task whose failure is logged under its tag instead of being thrown to the thread that runs it.
 */
public abstract class TimedRunnable implements Runnable {
    public final String tag;
    public final String name;

    public TimedRunnable(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            Logger3.error(tag, name, e);
        }
    }
}
