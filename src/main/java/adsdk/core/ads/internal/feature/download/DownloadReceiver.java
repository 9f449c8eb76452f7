package adsdk.core.ads.internal.feature.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

/**
 * Hears the end of the APK download of one package and tells its listener how it ended.
 */
public class DownloadReceiver extends BroadcastReceiver {
    public final String packageName;
    public HttpResponse listener;

    public DownloadReceiver(String packageName) {
        this.packageName = packageName;
    }

    public void setListener(HttpResponse listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadTask task = ApkDownloader.getInstance().getTask(packageName);
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (task == null || task.id != id || listener == null) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        int reason = 0;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                task.status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
            }
        }
        task.downloading = false;
        context.unregisterReceiver(this);
        if (task.status == DownloadManager.STATUS_SUCCESSFUL) {
            listener.onDownloadSuccess(task, task.path);
        } else {
            listener.onDownloadFail(task, reason);
        }
    }
}
