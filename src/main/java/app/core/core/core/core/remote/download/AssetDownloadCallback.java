package app.core.core.core.core.remote.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.core.core.core.common.AppHolder;
import app.core.core.core.core.common.Logger;
import app.core.core.core.core.common.io.StreamTools;
import app.core.core.core.core.common.network.NetworkPolicy;
import app.core.core.core.core.remote.http.HttpClient;
import app.core.core.core.core.remote.http.HttpResponse;

/**
 * Downloads remote files to local paths on a background thread pool.
 */
public class AssetDownloadCallback extends AppHolder {

    public static final int DOWNLOAD_TIMEOUT = 3 * DEFAULT_TIMEOUT;
    public Context context;
    public ExecutorService executor;
    public Set<String> pendingUrls;

    public AssetDownloadCallback(Context context) {
        executor = Executors.newFixedThreadPool(4);
        pendingUrls = new HashSet<>();
        this.context = context.getApplicationContext();
    }

    /**
     * Queues a download unless the URL is already pending, the path is empty,
     * or the network check is requested and not passed.
     */
    @Override
    public void download(String url, String path, boolean flag, boolean checkNetwork) {
        if (!this.pendingUrls.contains(url) && (!checkNetwork || NetworkPolicy.isAllowed(context)) && !TextUtils.isEmpty(path)) {
            this.pendingUrls.add(url);
            executor.execute(new DownloadTask(url, path, flag));
        }
    }

    public class DownloadTask implements Runnable {

        public String url;
        public String path;
        public boolean flag;

        public DownloadTask(String url, String path, boolean flag) {
            this.url = url;
            this.path = path;
            this.flag = flag;
        }

        @Override
        public void run() {
            HttpResponse response = new HttpClient().request(HttpRequest.a(url), DOWNLOAD_TIMEOUT);
            if (response != null && response.isSuccessful()) {
                InputStream stream = response.getBody();
                FileOutputStream fileOutputStream = null;
                if (stream != null) {
                    try {
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                Files.copy(stream, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
                            } else {
                                byte[] buffer = new byte[8192];
                                fileOutputStream = new FileOutputStream(path);
                                while (true) {
                                    int read = stream.read(buffer, 0, 1024);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                        } catch (Exception e) {
                            Logger.log(HexDecryptUtils.decrypt(new byte[]{}, 211), HexDecryptUtils.decrypt(new byte[]{}, 8) + e.getMessage() + Base64DecryptUtils.decrypt(new byte[]{}, 104) + url);
                            onDownloadFailed(url, -1);
                            StreamTools.closeQuietly(fileOutputStream);
                            StreamTools.closeQuietly(stream);
                            if (getPendingUrls(AssetDownloadCallback.this) != null && !getPendingUrls(AssetDownloadCallback.this).isEmpty()) {
                                getPendingUrls(AssetDownloadCallback.this).remove(url);
                            }
                            return;
                        }
                        StreamTools.closeQuietly(fileOutputStream);
                        StreamTools.closeQuietly(stream);
                        if (getPendingUrls(AssetDownloadCallback.this) != null && !getPendingUrls(AssetDownloadCallback.this).isEmpty()) {
                            getPendingUrls(AssetDownloadCallback.this).remove(url);
                        }
                    } catch (Throwable th) {
                        StreamTools.closeQuietly(fileOutputStream);
                        StreamTools.closeQuietly(stream);
                        if (getPendingUrls(AssetDownloadCallback.this) != null && !getPendingUrls(AssetDownloadCallback.this).isEmpty()) {
                            getPendingUrls(AssetDownloadCallback.this).remove(url);
                        }
                        throw th;
                    }
                }
                onDownloadSuccess(url, flag);
                return;
            }
            if (response == null) {
                Logger.log(Base64DecryptUtils.decrypt(new byte[]{}, 122), HexDecryptUtils.decrypt(new byte[]{}, 207));
            } else {
                String message;
                String tag;
                if (TextUtils.isEmpty(response.getMessage())) {
                    message = HexDecryptUtils.decrypt(new byte[]{}, 179) + response.getCode() + Base64DecryptUtils.decrypt(new byte[]{}, 143) + url;
                    tag = Base64DecryptUtils.decrypt(new byte[]{}, 172);
                } else {
                    message = Base64DecryptUtils.decrypt(new byte[]{}, 18) + response.getCode() + Base64DecryptUtils.decrypt(new byte[]{}, 218) + response.getMessage() + HexDecryptUtils.decrypt(new byte[]{}, 195) + url;
                    tag = Base64DecryptUtils.decrypt(new byte[]{}, 219);
                }
                Logger.log(tag, message);
            }
            pendingUrls.remove(url);
            onDownloadFailed(url, -1);
        }
    }

    public static Set getPendingUrls(AssetDownloadCallback assetDownloadCallback) {
        return assetDownloadCallback.pendingUrls;
    }
}
