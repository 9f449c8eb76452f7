package adsdk.core.ads.internal.feature.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.shared.base.common.util.AdManager;

/**
 * Downloads an ad's APK (its action url) with the system DownloadManager, one task per package, and
 * hears its end with a DownloadReceiver.
 */
public final class ApkDownloader {
    public static final ApkDownloader INSTANCE = new ApkDownloader();
    public final Map<String, DownloadTask> tasks = new HashMap<>();

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadTask getTask(String packageName) {
        return tasks.get(packageName);
    }

    public synchronized DownloadTask download(Context context, BaseAdInfo ad, HttpResponse listener) {
        String url = ad.getActionUrl();
        File file = new File(AdManager.getExternalDir(context), Request.encode(String.valueOf(url)) + ".apk");
        DownloadTask task = new DownloadTask(context, ad.getPackageName(), url, file.getAbsolutePath(), listener);
        if (TextUtils.isEmpty(url)) {
            task.status = DownloadManager.STATUS_FAILED;
            listener.onDownloadFail(task, DownloadManager.ERROR_UNKNOWN);
            return task;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        task.id = manager.enqueue(new DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file)));
        task.status = DownloadManager.STATUS_RUNNING;
        task.downloading = true;
        tasks.put(ad.getPackageName(), task);
        DownloadReceiver receiver = new DownloadReceiver(ad.getPackageName());
        receiver.setListener(listener);
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        listener.onDownloadStart(task);
        return task;
    }
}
