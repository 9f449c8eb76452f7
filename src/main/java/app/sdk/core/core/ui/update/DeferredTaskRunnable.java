/*
 * When run, it starts the update dialog countdown, using the response, activity, config and index
 * held by the handler.
 */
package app.sdk.core.core.ui.update;

/**
 * 延迟任务
 */
public class DeferredTaskRunnable implements Runnable {
    public final PromptClickHandler handler;

    public DeferredTaskRunnable(PromptClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        PromptClickHandler handler = this.handler;
        UpdateDialogHelper.startCountdown(handler.response, handler.activity, handler.config, handler.index);
    }
}
