/*
 * Downloads ad assets into a mimo_assets files directory, naming each file by Request.encode of
 * its url, and reports every finished download to every registered listener. adKey runs fetch on
 * the shared executor. fetch writes to a .part file and renames it only after the whole stream is
 * copied, so closeAd, which only checks that the final file exists, does not see a partial
 * download. Listeners are kept in a copy-on-write list.
 */
package adsdk.internal.base.core.impl.server.resource;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adsdk.core.base.internal.common.utils.Request;
import adsdk.core.common.shared.internal.network.http.AdInfo;
import adsdk.core.common.shared.internal.network.http.HttpResponse;
import adsdk.core.internal.common.support.utils.CacheHelper;
import adsdk.core.shared.base.common.util.AdManager;

/**
 * Caches ad assets (images, icons, videos) as files named by the hash of their url, and tells its
 * listeners when a download ends.
 */
public class ResourceDownloader {
    public interface DownloadListener {
        void onDownloadSuccess(String url);

        void onDownloadFailed(String url);
    }

    public final Context context;
    /**
     * The list is copy-on-write so that iterating it in adKey's task does not fail if a listener
     * is added or removed at the same time.
     */
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public ResourceDownloader(Context context) {
        this.context = context;
    }

    public File file(String url) {
        return new File(AdManager.getFilesDir(context, "mimo_assets"), Request.encode(url));
    }

    /** The cached file of url, or null when it is not cached. */
    public String closeAd(String url, boolean useMsaDiskLruCache) {
        File file = file(url);
        // Only a regular file at the hashed path counts as cached, so a leftover .part file does
        // not.
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    public void setTemplateType(DownloadListener listener) {
        listeners.add(listener);
    }

    public void onFailure(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** Downloads url into the cache on the SDK's pool. */
    public void adKey(final String url, boolean useMsaDiskLruCache) {
        CacheHelper.executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean done = fetch(url);
                // Each listener hears about every url, not only the ones it asked for, and is
                // called on the pool thread.
                for (DownloadListener listener : listeners) {
                    if (done) {
                        listener.onDownloadSuccess(url);
                    } else {
                        listener.onDownloadFailed(url);
                    }
                }
            }
        });
    }

    public boolean fetch(String url) {
        HttpResponse response = new AdInfo().execute(HttpRequest.a(url));
        // A missing response or body stream counts as a failure before anything is written to
        // disk.
        if (response == null || response.getStream() == null) {
            return false;
        }
        File file = file(url);
        File part = new File(file.getPath() + ".part");
        // try-with-resources closes both streams even when copying fails partway.
        try (InputStream in = response.getStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // On error the partial file is deleted, so nothing half-written can later be renamed
            // into place.
            part.delete();
            return false;
        }
        // The result of the rename decides success; if the rename fails, listeners hear a failure
        // and the .part file is left in place.
        return part.renameTo(file);
    }
}
