package app.sdk.core.core.ui.update;

import android.app.Activity;

// What the update prompt's buttons act on: the dialog helper, the activity, the prompt's config
// and the prompt's index.
public class PromptClickHandler {

    public final UpdateDialogHelper response;
    public final Activity activity;
    public final Config config;
    public final int index;

    public PromptClickHandler(UpdateDialogHelper response, Activity activity, Config config, int index) {
        this.response = response;
        this.activity = activity;
        this.config = config;
        this.index = index;
    }

    /** How an update is offered: mode 0 download, 1 brand store, 2 link; target is the package or URL. */
    public static class Config {

        public final int mode;
        public final String target;
        public final boolean alternate;

        public Config(int mode, String target, boolean alternate) {
            this.mode = mode;
            this.target = target;
            this.alternate = alternate;
        }

        public int getMode() { return mode; }
        public String getTarget() { return target; }
        public boolean isAlternate() { return alternate; }
    }
}
