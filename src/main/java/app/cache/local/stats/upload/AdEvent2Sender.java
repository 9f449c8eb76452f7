package app.cache.local.stats.upload;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bitmap.cache.core.http.AdEvent2;
import app.bitmap.cache.core.http.HttpResponse;

// Sends stats events to the upload address: at once, or queued and uploaded together.
public class AdEvent2Sender {

    private static final AdEvent2Sender INSTANCE = new AdEvent2Sender();

    /** The upload address: a setting, empty (nothing is sent) until it is set. */
    public String url = "";
    public Context context;
    public final List<String> queue = new ArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdEvent2Sender getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void send(String event, Map<String, Object> params) {
        post("[" + new JSONObject(params) + "]");
    }

    public synchronized void report(String type, String json) {
        queue.add(json);
    }

    public synchronized int getCount() {
        return queue.size();
    }

    // Uploads the queued events; they stay queued while no address is set or the upload fails.
    public synchronized void upload() {
        if (url.isEmpty() || queue.isEmpty()) {
            return;
        }
        final List<String> batch = new ArrayList<>(queue);
        queue.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!post(new JSONArray(batch).toString())) {
                    synchronized (AdEvent2Sender.this) {
                        queue.addAll(0, batch);
                    }
                }
            }
        });
    }

    private boolean post(String json) {
        if (url.isEmpty()) {
            return false;
        }
        AdEvent2 result = HttpResponse.getInstance().postStringSyncAlt(url, json);
        return result.code == 200;
    }
}
