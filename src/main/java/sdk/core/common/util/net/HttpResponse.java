/*
 * Hands downloads to the system DownloadManager. A Request gathers a URL, title and file name
 * through chained setters, and enqueue turns it into a system request and returns the download id.
 * This class does not watch progress or completion.
 */
package sdk.core.common.util.net;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

// Downloads files through the system's download manager.
public class HttpResponse {

    public final Context context;
    public final DownloadManager manager;

    public HttpResponse(Context context) {
        this.context = context;
        this.manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static HttpResponse create(Context context) {
        return new HttpResponse(context);
    }

    public long enqueue(Request request) {
        DownloadManager.Request download = new DownloadManager.Request(Uri.parse(request.url));
        download.setTitle(request.title);
        // The file goes to this app's external-files Downloads folder, which needs no storage
        // permission and is removed with the app.
        download.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, request.fileName);
        // DownloadManager takes the returned id to query this download later or to remove it.
        return manager.enqueue(download);
    }

    public static class Request {

        public final String url;
        public String title;
        public String fileName;

        public Request(String url) {
            this.url = url;
        }

        public Request setTitle(String title) {
            this.title = title;
            return this;
        }

        public Request setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }
}
