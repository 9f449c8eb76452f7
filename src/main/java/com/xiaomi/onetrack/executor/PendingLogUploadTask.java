/*
 * Replays today's local log entries to a LogCallback and then deletes all local log files,
 * including today's.
 */
package com.xiaomi.onetrack.executor;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.api.LogCallback;
import com.xiaomi.onetrack.util.Logger2;

import java.util.List;

import org.json.JSONObject;

public final class PendingLogUploadTask implements Runnable {
    public final LogCallback callback;

    public PendingLogUploadTask(LogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<JSONObject> jsonList = FileLogger.readLogs();
            if (jsonList != null && jsonList.size() > 0) {
                for (JSONObject json : jsonList) {
                    String tag = json.optString(Base64DecryptUtils.decrypt(new byte[]{}, 189));
                    String content = json.optString(HexDecryptUtils.decrypt(new byte[]{}, 127));
                    // If the callback throws, the loop stops, clearLogFiles is skipped and the
                    // files stay on disk.
                    callback.onLog(tag, content);
                }
            }
            FileLogger.clearLogFiles(true);
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 150),
                Base64DecryptUtils.decrypt(new byte[]{}, 137) + e.toString());
        }
        // This runs after the try, so the uploading flag set by FileLogger.uploadPending is reset
        // even after a caught Exception; otherwise canUpload would keep returning false.
        FileLogger.setUploading(false);
    }
}
