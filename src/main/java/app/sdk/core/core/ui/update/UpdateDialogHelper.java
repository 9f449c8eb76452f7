package app.sdk.core.core.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import app.core.core.core.core.remote.download.AssetDownloadCallback;
import app.sdk.core.update.core.HttpResponse;

// Downloads the update that the prompt offers, showing its state in the prompt's views.
public class UpdateDialogHelper {

    public HttpResponse listener;
    /** The prompt that PromptClickHandler.show() opened last. */
    public Dialog prompt;
    public String downloading;
    public String downloaded;

    public void openWithDialog(Activity activity, String url, PromptClickHandler.Config config, TextView status,
                               ProgressBar progressBar, int index) {
        openWithDialogAlt(activity, url, config, status, null, progressBar, index);
    }

    public void openWithDialogAlt(final Activity activity, final String url, PromptClickHandler.Config config,
                                  final TextView status, final TextView detail, final ProgressBar progressBar, int index) {
        downloading = url;
        progressBar.setVisibility(View.VISIBLE);
        status.setText(url);
        if (detail != null) {
            detail.setText(config.getTarget());
        }
        final File target = new File(activity.getCacheDir(), "update_" + index + ".apk");
        new AssetDownloadCallback(activity) {
            @Override
            public void onDownloadSuccess(String u, boolean flag) {
                downloaded = target.getPath();
                done();
            }

            @Override
            public void onDownloadFailed(String u, int code) {
                done();
            }

            private void done() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }.download(url, target.getPath(), true, false);
    }

    // After the countdown the prompt that was just opened closes by itself, as its close button would,
    // if it is still showing.
    public static void startCountdown(final UpdateDialogHelper helper, Activity activity,
                                      final PromptClickHandler.Config config, int index) {
        final Dialog prompt = helper.prompt;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prompt == null || !prompt.isShowing()) {
                    return;
                }
                if (helper.listener != null) {
                    helper.listener.onResult(config.getTarget());
                }
                prompt.dismiss();
            }
        }, 5000);
    }
}
