/*
 * Holds the action url and package of one app download and tells its listener whether loading
 * worked. setListener has to come first, or the outcome goes unheard.
 */
package adsdk.core.ads.internal.mimo.download;

import android.content.Context;
import android.text.TextUtils;

/**
 * The downloader of one ad's app: loaded once it holds the app's action url and package.
 */
public class AppDownloader {
    public final Context context;
    public boolean loaded;
    public String actionUrl;
    public String packageName;
    public HttpResponse listener;

    public AppDownloader(Context context) {
        this.context = context;
    }

    public void setListener(HttpResponse listener) {
        this.listener = listener;
    }

    public void load(String actionUrl, String packageName) {
        // A missing value fails the load without clearing earlier values, so a failed second load
        // leaves an earlier success in place.
        if (TextUtils.isEmpty(actionUrl) || TextUtils.isEmpty(packageName)) {
            if (listener != null) {
                listener.onError(this, "no action url or package");
            }
            return;
        }
        this.actionUrl = actionUrl;
        this.packageName = packageName;
        // Set only after both values are stored, so loaded implies both are non-empty.
        loaded = true;
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
