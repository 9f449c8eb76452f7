/*
 * Writes log output through android.util.Log, gated by the static logLevel. Error calls pass at 0
 * or more, info at 2 or more and debug at 3 or more. formatMessage builds each tag from a fixed
 * prefix, the caller's tag and the current thread's label. logChunked splits long messages into
 * 3000-character pieces at the requested priority. logError instead writes the message and the
 * stack trace in one Log.e call, after masking IP addresses.
 */
package app.route;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 统一诊断日志入口。
 */
public class Logger2 {

    // 日志级别，数值越大输出越详细
    public static int logLevel = 1;


    /**
     * 按 3000 字符分段输出日志
     */
    public static void logChunked(String tag, String message, int logLevel) {
        if (TextUtils.isEmpty(message)) return;

        final int CHUNK_SIZE = 3000;
        int length = message.length();
        // For a length of 6500, chunkCount is 2, giving pieces 0–3000, 3000–6000 and 6000–6500.
        // For a length of 6000 the third pass has start equal to end and is skipped by the check
        // below.
        int chunkCount = length / CHUNK_SIZE;

        for (int i = 0; i <= chunkCount; i++) {
            int start = i * CHUNK_SIZE;
            int end = Math.min(length, (i + 1) * CHUNK_SIZE);

            if (start < end) {
                String subStr = message.substring(start, end);
                // A level outside 0 to 4 prints nothing.
                switch (logLevel) {
                    case 0: //error信息等级
                        Log.e(tag, subStr);
                        break;
                    case 1: //warn信息等级
                        Log.w(tag, subStr);
                        break;
                    case 2: //info信息等级
                        Log.i(tag, subStr);
                        break;
                    case 3: //debug信息等级
                        Log.d(tag, subStr);
                        break;
                    case 4: //verbose信息等级
                        Log.v(tag, subStr);
                        break;
                }

            }
        }
    }

    public static String logTag = HexDecryptUtils.decrypt(new byte[]{}, 26);
    /**
     * Captured once when the class loads, and used to recognise the main thread in formatMessage.
     */
    public static long mainThreadId = Looper.getMainLooper().getThread().getId();

    /**
     * 拼接日志 tag：前缀、调用方 tag 与当前线程。
     */
    public static String formatMessage(String tag) {
        // The main thread gets a fixed label. Other threads use their name, or their numeric ID
        // when the name is empty.
        String current = mainThreadId == Thread.currentThread().getId() ? Base64DecryptUtils.decrypt(new byte[]{}, 155) : TextUtils.isEmpty(Thread.currentThread().getName()) ? String.valueOf(Thread.currentThread().getId()) : Thread.currentThread().getName();
        StringBuilder str = new StringBuilder();
        str.append(logTag).append(HexDecryptUtils.decrypt(new byte[]{}, 38)).append(tag).append(HexDecryptUtils.decrypt(new byte[]{}, 220));

        // 预留字段，当前恒为空
        if (!TextUtils.isEmpty(null)) {
            str.append((String) null).append(HexDecryptUtils.decrypt(new byte[]{}, 97));
        }

        // 预留字段，当前恒为空
        if (!TextUtils.isEmpty(null)) {
            str.append(HexDecryptUtils.decrypt(new byte[]{}, 171)).append((String) null).append(HexDecryptUtils.decrypt(new byte[]{}, 74)).append(HexDecryptUtils.decrypt(new byte[]{}, 31));
        }
        str.append(Base64DecryptUtils.decrypt(new byte[]{}, 127)).append(current).append(HexDecryptUtils.decrypt(new byte[]{}, 195));
        return str.toString();
    }

    /**
     * 输出 debug 日志
     */
    public static void logDebug(String tag, String msg) {
        if (logLevel >= 3) {
            String formattedMessage = formatMessage(tag);
            logChunked(formattedMessage, msg, 3);
        }
    }


    /**
     * 输出 debug 日志
     *
     * @param values 依次拼接的内容
     */
    public static void logDebugValues(String tag, Object... values) {
        if (logLevel >= 3) {
            StringBuilder sb = new StringBuilder();
            for (Object value : values) {
                // Null values are skipped instead of being appended as the text null.
                if (null != value) sb.append(value.toString());
            }
            logDebug(tag, sb.toString());
        }
    }

    /**
     * 输出 error 级别日志
     */
    public static void logMessage(String tag, String msg) {
        if (logLevel >= 0) {
            String formattedMessage = formatMessage(tag);
            logChunked(formattedMessage, msg, 0);
        }
    }

    /**
     * 输出 error 日志，堆栈中的 IP 地址会被替换
     */
    public static void logError(String tag, String msg, Throwable th) {
        if (logLevel >= 0) {
            String formattedMessage = formatMessage(tag);
            String stackTraceString = Log.getStackTraceString(th);
            // Replaces every Patterns.IP_ADDRESS match in the trace. The result is written in a
            // single Log.e call without chunking.
            stackTraceString = Patterns.IP_ADDRESS.matcher(stackTraceString).replaceAll(HexDecryptUtils.decrypt(new byte[]{}, 187));
            Log.e(formattedMessage, msg + HexDecryptUtils.decrypt(new byte[]{}, 96) + stackTraceString);
        }
    }

    /**
     * Alias for logDebug, so it prints only when logLevel is 3 or more.
     */
    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    /**
     * Info-level output, chunked like the other methods, printed when logLevel is 2 or more.
     */
    public static void i2(String tag, String msg) {
        if (logLevel >= 2) {
            logChunked(formatMessage(tag), msg, 2);
        }
    }

    /**
     * Alias for logMessage, which logs at error priority.
     */
    public static void e(String tag, String msg) {
        logMessage(tag, msg);
    }
}
