/*
 * Records uncaught exceptions to a file in the app cache directory and reports that file's
 * contents on a later run. When a config value is non-zero, scheduleCrashHandling stamps startTime
 * and, after a one-second delay plus a one-second sleep on the shared scheduled executor, installs
 * a default handler that chains to the previous one. Installing also calls reportPendingCrash,
 * which reads, deletes and sends any stack trace saved by an earlier crash. writeCrashLog keeps
 * only traces containing a marker substring, and it bumps a SharedPreferences counter for crashes
 * within three seconds of startTime.
 */
package com.qq.ads.comm.plugin.util;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportSender;
import com.qq.e.comm.plugin.core.SdkContext;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

public class CrashHandler {
    /**
     * Wall-clock time, set only by scheduleCrashHandling; while it is still 0, every crash is far
     * more than three seconds after it, so none are counted.
     */
    public static long startTime;

    public static void startCrashHandling() {
        installUncaughtExceptionHandler();
    }

    public static void recordCrash(Throwable th) {
        writeCrashLog(th);
    }

    /**
     * Returns a fixed file inside a subdirectory of the cache dir and creates the directory when
     * needed; returns null when the directory is missing and mkdirs fails, which callers treat as
     * nothing to write or read.
     */
    public static File getCrashFile() {
        File file = new File(SdkContext.getInstance().getContext().getCacheDir(),
                HexDecryptUtils.decrypt(new byte[]{},
                        181));
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return new File(file,
                Base64DecryptUtils.decrypt(new byte[]{},
                        96));
    }

    /**
     * The stack trace is rendered through a StringWriter so it can be filtered and saved as text;
     * a trace without the marker substring is not written, but the early-crash count still applies
     * to it as long as the crash file could be resolved.
     */
    public static void writeCrashLog(Throwable th) {
        File crashFile = getCrashFile();
        if (crashFile != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            if (!TextUtils.isEmpty(stackTrace) && stackTrace.contains(Base64DecryptUtils.decrypt(
                    new byte[]{},
                    201))) {
                CacheDirs.writeStringToFile(crashFile, stackTrace);
            }
            // Crashes within three seconds of the start are counted
            if (System.currentTimeMillis() - startTime <= 3000L) {
                incrementCrashCount();
            }
        }
    }

    /**
     * Does nothing unless the config value is non-zero (default 0). The delay before installing is
     * about two seconds in total, one from the schedule and one from the sleep inside the task,
     * both spent on the executor thread.
     */
    public static void scheduleCrashHandling() {
        if (SdkContext.getInstance().getSdkConfig().getInt(HexDecryptUtils.decrypt(new byte[]{},
                219),
                0) != 0) {
            startTime = System.currentTimeMillis();
            ThreadPool.scheduledExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(1000L);
                    CrashHandler.startCrashHandling();
                }
            }, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    public static void installUncaughtExceptionHandler() {
        // Captured before replacement so the new handler can delegate to it; with no previous
        // handler, the process is killed and exits with status 1 after the crash is recorded.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                CrashHandler.recordCrash(e);
                Thread.UncaughtExceptionHandler handler = previousHandler;
                if (handler != null) {
                    handler.uncaughtException(thread, e);
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }
        });
        // Runs right after installation, so a trace saved by an earlier process is sent once the
        // new handler is in place.
        reportPendingCrash();
    }

    public static void reportPendingCrash() {
        File crashFile = getCrashFile();
        if (crashFile != null && crashFile.exists()) {
            String content = CacheDirs.readFileToString(crashFile);
            // Deleted before the content is checked, so an empty file is discarded rather than
            // kept for another attempt.
            crashFile.delete();
            if (!TextUtils.isEmpty(content)) {
                LogUtils.log(HexDecryptUtils.decrypt(new byte[]{},
                        46) + content);
                ReportParams reportParams = new ReportParams();
                reportParams.put(Base64DecryptUtils.decrypt(new byte[]{},
                        67),
                        content);
                // Sent immediately as event 9120017, with the whole trace under a single
                // parameter.
                ReportSender.reportImmediately(9120017, new AdReportContext(), Integer.valueOf(0), reportParams);
            }
        }
    }

    /**
     * Stores an int in private (mode 0) SharedPreferences and commits synchronously, so the write
     * finishes on the crashing thread before control passes to the previous handler or the process
     * exits.
     */
    public static void incrementCrashCount() {
        LogUtils.log(HexDecryptUtils.decrypt(new byte[]{},
                58));
        SharedPreferences sharedPreferences = SdkContext.getInstance().getContext().getSharedPreferences(HexDecryptUtils.decrypt(
                new byte[]{},
                83),
                0);
        sharedPreferences.edit().putInt(HexDecryptUtils.decrypt(new byte[]{},
                143),
                sharedPreferences.getInt(HexDecryptUtils.decrypt(new byte[]{},
                        250),
                        0) + 1).commit();
    }
}
