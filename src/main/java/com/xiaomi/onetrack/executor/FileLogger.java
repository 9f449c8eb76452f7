package com.xiaomi.onetrack.executor;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.api.LogCallback;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.crypto.Base64Utils;
import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.util.IoUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class FileLogger {
    public static final long MODE_DEFAULT = 0;
    public static final long MODE_FIRST = 1;
    public static final long MODE_SECOND = 2;
    private static String fileNameFormat = HexDecryptUtils.decrypt(new byte[]{}, 62);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Base64DecryptUtils.decrypt(new byte[]{}, 84));
    private static boolean enabled = false;
    private static volatile boolean available = true;
    private static volatile boolean uploading = false;// Check if the upload of local log files is in progress
    private static final String tag = Base64DecryptUtils.decrypt(new byte[]{}, 221);
    private static final String prefix = HexDecryptUtils.decrypt(new byte[]{}, 40);
    public static final String logFileName =
        HexDecryptUtils.decrypt(new byte[]{}, 62);
    public static final String fileExtension = Base64DecryptUtils.decrypt(new byte[]{}, 4);

    public static boolean isEnabled() {
        return enabled;
    }

    public static void writeLog(String tag, String content) {
        writeLogFile(tag, content);
    }

    private static synchronized void writeLogFile(String tag, String content) {
        String currentDate = dateFormat.format(new Date());
        String currentFileName = String.format(fileNameFormat, currentDate);
        File targetFile = new File(getLogDir(), currentFileName);

        BufferedWriter bw = null;
        FileWriter fw = null;
        try {
            if (!targetFile.exists()) {
                if (targetFile.getParentFile().exists()) {
                    targetFile.createNewFile();
                } else {
                    new File(targetFile.getParentFile().getAbsolutePath()).mkdirs();
                    targetFile.createNewFile();
                }
            }
            JSONObject object = new JSONObject();
            object.put(HexDecryptUtils.decrypt(new byte[]{}, 56), tag);
            object.put(HexDecryptUtils.decrypt(new byte[]{}, 24), content);
            byte[] enBytes = EventStore.encrypt(object.toString());

            fw = new FileWriter(targetFile, true);
            bw = new BufferedWriter(fw);
            bw.write(Base64Utils.encode(enBytes));
            bw.newLine();
            available = true;
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 146),
                Base64DecryptUtils.decrypt(new byte[]{}, 212) + e.toString());
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bw);
            IoUtils.closeQuietly(fw);
        }
    }

    public static boolean setUploading(boolean state) {
        uploading = state;
        return state;
    }

    private static String getLogDir() {
        return AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator
            + HexDecryptUtils.decrypt(new byte[]{}, 161);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isFlagAbsent() {
        return !new File(AppContext.getContext().getFilesDir(),
            HexDecryptUtils.decrypt(new byte[]{}, 225)).exists();
    }

    public static boolean canUpload() {
        return !uploading && available;
    }

    public static void postLog(String tag, String content) {
        AsyncExecutor.execute(new LogWriteTask(tag, content));
    }

    public static synchronized void uploadPending(LogCallback callback) {
        if (!canUpload()) {
            return;
        }
        if (callback != null && isFlagAbsent()) {
            uploading = true;
            AsyncExecutor.execute(new PendingLogUploadTask(callback));
        }
    }

    public static void setFlag(boolean enabled) {
        File file1 = new File(AppContext.getContext().getFilesDir(),
            Base64DecryptUtils.decrypt(new byte[]{}, 84));
        File file2 = new File(AppContext.getContext().getFilesDir(),
            HexDecryptUtils.decrypt(new byte[]{}, 179));
        try {
            if (enabled) {
                file1.createNewFile();
                if (file2.exists()) {
                    file2.delete();
                }
            } else {
                file2.createNewFile();
                if (file1.exists()) {
                    file1.delete();
                }
            }
        } catch (IOException e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 224),
                Base64DecryptUtils.decrypt(new byte[]{}, 154) + enabled
                    + Base64DecryptUtils.decrypt(new byte[]{}, 176), e);
        }
    }

    public static synchronized void clearLogFiles(boolean clearLatest) {
        try {
            File directory = new File(getLogDir());

            if (!directory.exists() || !directory.isDirectory()) {
                available = false;
                return;
            }

            File[] files = directory.listFiles();
            String currentDate = dateFormat.format(new Date());
            String currentFileName = String.format(fileNameFormat, currentDate);
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {// Only delete files and not folders
                    if (!clearLatest) {
                        if (files[i].getName().equalsIgnoreCase(currentFileName)) {
                            continue;
                        } else {
                            files[i].delete();
                        }
                    } else {
                        files[i].delete();
                    }
                }
            }

            if (directory.listFiles().length == 0) {
                available = false;
            }
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 74),
                HexDecryptUtils.decrypt(new byte[]{}, 247)
                    + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Reads the current day's log file and returns at most its last 100 entries,
     * or null if that file does not exist.
     */
    public static synchronized List<JSONObject> readLogs() {
        String currentDate = dateFormat.format(new Date());
        String currentFileName = String.format(fileNameFormat, currentDate);
        File targetFile = new File(getLogDir(), currentFileName);
        if (!targetFile.exists()) {
            return null;
        }

        List<JSONObject> jsonList = new ArrayList<>();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(targetFile);
            br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) != null) {
                String dec = EventStore.decrypt(Base64Utils.decode(line));
                jsonList.add(new JSONObject(dec));
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 255),
                HexDecryptUtils.decrypt(new byte[]{}, 44) + e.toString());
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(br);
            IoUtils.closeQuietly(fr);
        }

        if (jsonList.size() > 100) {
            jsonList = jsonList.subList(jsonList.size() - 100, jsonList.size());
        }

        if (jsonList.size() > 0) {
            available = true;
        }
        return jsonList;
    }
}
