package app.sdk.core.core.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.jrdzz.mi.R;

// What the update prompt's buttons act on: the dialog helper, the activity, the prompt's config
// and the prompt's index. The host shows the prompt with show().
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

    /** Shows the update prompt with its buttons' listeners; its countdown starts with it. */
    public Dialog show() {
        View view = View.inflate(activity, R.layout.update_prompt, null);
        TextView status = view.findViewById(R.id.update_status);
        TextView detail = view.findViewById(R.id.update_detail);
        ProgressBar progressBar = view.findViewById(R.id.update_progress);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.findViewById(R.id.update_action).setOnClickListener(new ActionClickListener(this, dialog, status, progressBar, index));
        view.findViewById(R.id.update_link).setOnClickListener(new ActionLinkClickListener(this, status, detail, progressBar, index));
        view.findViewById(R.id.update_close).setOnClickListener(new DismissClickListener(this, index, dialog));
        view.findViewById(R.id.update_exit).setOnClickListener(new ExitClickListener(this, index));
        dialog.show();
        response.prompt = dialog;
        new DeferredTaskRunnable(this).run();
        return dialog;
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
