/*
 * Holds one lazily created, process-wide logging entry point. It hands each message first to an
 * optional UnusedPlaceholder listener and then to an AppHolder, splitting long text into chunks.
 */
package app.core.utils.logging.android;

import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantLock;

public class HttpResponse {


    /**
     * Volatile so the unlocked first check never sees a half-built instance.
     */
    public volatile static HttpResponse adInfo;
    public static ReentrantLock cacheManager = new ReentrantLock();

    public UnusedPlaceholder closeAd;
    public AppHolder enabled;

    public static HttpResponse closeAd() {

        if (adInfo == null) {
            cacheManager.lock();
            // Rechecked under the lock so two threads that both saw null create only one instance.
            if (adInfo == null) {
                adInfo = new HttpResponse();
            }
            cacheManager.unlock();
        }

        return adInfo;
    }

    public HttpResponse() {
        closeAd = null;
        enabled = new AppHolder();
    }

    public void enabled(boolean enabled) {
        if (this.enabled != null) {
            this.enabled.enabled(enabled);
        }
    }

    // Forwards the message to the listener, then logs it in 3000-character chunks; the last chunk takes the remainder
    public void adInfo(int level, String tag, String msg, Throwable throwable) {
        if (closeAd != null) {
            closeAd.closeAd(level, tag, msg, throwable);
        }
        if (null != enabled && !TextUtils.isEmpty(msg)) {
            int max_log_length = 3000;

            int msgLength = msg.length();
            // For 7000 characters nCursor is 2, giving chunks 0–3000 and 3000–7000; below 3000 it
            // is 0 and the message goes out whole.
            int nCursor = msgLength / max_log_length;
            if (nCursor >= 1) {
                String value;
                for (int i = 0; i < nCursor; i++) {
                    if (i == (nCursor - 1)) {
                        value = msg.substring(max_log_length * i);
                    } else {
                        value = msg.substring(max_log_length * i, max_log_length * (i + 1));
                    }
                    enabled.closeAd(level, tag, value, throwable);
                }
            } else {
                enabled.closeAd(level, tag, msg, throwable);
            }
        }
    }
}
