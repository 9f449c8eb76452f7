/*
 * Uploads stored analytics events to a server in batches on a dedicated background thread. Callers
 * go through the shared instance and call post, which hands a category and flag to a
 * RetryScheduler running on that thread. uploadCategory reads batches from EventStore and passes
 * each to uploadRecords, which turns it into JSON, gzips it, AES-encrypts it and POSTs it.
 * handleResponse reads the reply's status, and a batch is deleted from the store only once the
 * upload succeeds.
 */
package com.xiaomi.onetrack.executor;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.config.ConfigFetcher;
import com.xiaomi.onetrack.crypto.AesCipherUtil;
import com.xiaomi.onetrack.crypto.Base64Utils;
import com.xiaomi.onetrack.crypto.ConfigManager;
import com.xiaomi.onetrack.http.HttpUtils;
import com.xiaomi.onetrack.util.AppInfo;
import com.xiaomi.onetrack.util.IoUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对内的用来处理日志
 */
public class UploadScheduler {
    public static final String FIRST_SHARED_STRING = null;
    public static final String SECOND_SHARED_STRING = null;
    public static final String THIRD_SHARED_STRING = null;
    private static final String FIRST_INTERNAL_STRING = null;
    private static final String SECOND_INTERNAL_STRING = null;
    private static final String THIRD_INTERNAL_STRING = null;

    /**
     * Holder idiom: the JVM builds INSTANCE the first time getInstance is called, without explicit
     * locking.
     */
    public static class SingletonHolder {
        private static final UploadScheduler INSTANCE =
                new UploadScheduler((UploadOptions) null);

        private SingletonHolder() {}

        public static UploadScheduler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The options argument is ignored; this delegates to the private constructor, so every
     * instance starts its own worker thread.
     */
    public UploadScheduler(UploadOptions options) {
        this();
    }

    public static UploadScheduler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The thread must be started before getLooper is called, because getLooper returns null for a
     * thread that is not alive.
     */
    private void startWorkerThread() {
        HandlerThread handlerThread = new HandlerThread(HexDecryptUtils
                .decrypt(new byte[]{}, 65));
        handlerThread.start();
        workerHandler = new RetryScheduler(handlerThread.getLooper());
    }

    /**
     * Bound to the worker thread's looper, so tasks scheduled through post run off the caller's
     * thread.
     */
    private RetryScheduler workerHandler;

    private UploadScheduler() {
        startWorkerThread();
    }

    /**
     * Synchronized so concurrent callers see workerHandler consistently; when it is null the
     * request is only logged and dropped.
     */
    public synchronized void post(int category, boolean flag) {
        if (workerHandler != null) {
            workerHandler.scheduleTask(category, flag);
        } else {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 252),
                    Base64DecryptUtils.decrypt(new byte[]{}, 217));
        }
    }

    /**
     * Returns true only for status 0, whose response JSON is then handed to ConfigFetcher. Status
     * -3 triggers a config refresh and returns false. A body that is not valid JSON is caught and
     * also returns false.
     */
    private boolean handleResponse(String response) {
        boolean success = false;
        try {
            JSONObject responseJson = new JSONObject(response);
            int status = responseJson.optInt(HexDecryptUtils.decrypt(new byte[]{}, 251));
            if (status == 0) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 189),
                        Base64DecryptUtils.decrypt(new byte[]{}, 24));
                ConfigFetcher.pushAsync(responseJson);
                success = true;
            } else if (status == -3) {
                Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 250),
                        HexDecryptUtils.decrypt(new byte[]{}, 52));
                ConfigManager.getInstance().fetchConfig();
            } else {
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 220),
                        Base64DecryptUtils.decrypt(new byte[]{}, 128) + status);
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 109),
                    HexDecryptUtils.decrypt(new byte[]{}, 85), e);
        }
        return success;
    }

    /**
     * Drains one category batch by batch. Returns false only when an upload fails, which leaves
     * that batch in the store. It returns true once the store has no more rows, a batch marked
     * last is done, or a delete removes nothing.
     */
    public boolean uploadCategory(int category) {
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 26),
                Base64DecryptUtils.decrypt(new byte[]{}, 189));
        EventQueryResult result;
        do {
            result = EventStore.getInstance().queryEvents(category);
            // A null query result means nothing is stored for this category, which counts as
            // success.
            if (result == null) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 181),
                        HexDecryptUtils.decrypt(new byte[]{}, 47) + category);
                return true;
            }
            ArrayList<Long> ids = result.ids;
            boolean uploadRecords = uploadRecords(result.events);
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 108),
                    Base64DecryptUtils.decrypt(new byte[]{}, 30) + uploadRecords);
            // The batch is deleted only after a successful upload, so a failed batch stays stored
            // for a later attempt.
            if (!uploadRecords) {
                return false;
            }
            // When no rows are deleted, the method stops here instead of querying again.
            if (EventStore.getInstance().deleteEvents(ids) == 0) {
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 41),
                        HexDecryptUtils.decrypt(new byte[]{}, 188), new Throwable());
                return true;
            }
        } while (!result.isLast);
        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 33),
                Base64DecryptUtils.decrypt(new byte[]{}, 215) + category);
        return true;
    }

    /**
     * Serialize, compress, encrypt, then POST. An empty reply or any exception on the way returns
     * false.
     */
    private boolean uploadRecords(JSONArray records) {
        boolean success = false;
        try {
            String url = AppInfo.getInstance().getServerUrl();
            String recordsJson = records.toString();
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 118),
                    Base64DecryptUtils.decrypt(new byte[]{}, 70) + recordsJson);
            byte[] gzipCompress = gzipCompress(recordsJson);
            byte[] encryptPayload = encryptPayload(gzipCompress);
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 157),
                HexDecryptUtils.decrypt(new byte[]{}, 55) + recordsJson.length() + 
                        Base64DecryptUtils.decrypt(new byte[]{}, 110) + encryptPayload.length);
            String postBytes = HttpUtils.postBytes(url, encryptPayload);
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 121),
                    Base64DecryptUtils.decrypt(new byte[]{}, 26) + postBytes);
            if (TextUtils.isEmpty(postBytes)) {
                return false;
            }
            success = handleResponse(postBytes);
            return success;
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 115), HexDecryptUtils.decrypt(new byte[]{}, 151), e);
        }
        return success;
    }

    /**
     * Returns null when compression fails.
     */
    private static byte[] gzipCompress(String text) {
        GZIPOutputStream gzipStream = null;
        byte[] compressed = null;
        ByteArrayOutputStream byteStream = null;
        try {
            // The buffer starts at the uncompressed byte length, a size the gzip output usually
            // stays under.
            byteStream = new ByteArrayOutputStream(text.getBytes(HexDecryptUtils.decrypt(new byte[]{}, 251)).length);
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(text.getBytes(Base64DecryptUtils.decrypt(new byte[]{}, 129)));
            // finish writes the gzip trailer, so the array taken next is a complete stream.
            gzipStream.finish();
            compressed = byteStream.toByteArray();
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 15),
                    HexDecryptUtils.decrypt(new byte[]{}, 182) + e.toString());
        } finally {
            IoUtils.closeQuietly(byteStream);
            IoUtils.closeQuietly(gzipStream);
        }

        return compressed;
    }

    /**
     * A null input, such as a failed compression, is logged and returns null.
     */
    private byte[] encryptPayload(byte[] data) {
        byte[] encrypted = null;
        if (data == null) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 142),
            HexDecryptUtils.decrypt(new byte[]{}, 216));
        } else {
            // The AES key is the Base64-decoded first entry of ConfigManager's identifiers.
            encrypted = AesCipherUtil.encryptAes(data, Base64Utils.decode(ConfigManager.getInstance().getIdentifiers()[0]));
        }
        return encrypted;
    }
}
