/*
 * Measures usage time in whole seconds, from onStart or onResumeSafe until flush, using
 * DeviceInfo's elapsed-realtime clock. flush adds each segment to in-memory totals. It always
 * writes the overall total to PrefsStore. It writes the today total only when the stored date is
 * today, and the recent total only when the stored timestamp is under a day old.
 */
package app.analytics.report;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.analytics.base.support.util.PrefsStore;

/**
 * 使用时长统计计时器
 */
public class UsageTimer {

    public long totalSeconds;
    public long recentSeconds;   // 上次记录在 24 小时内时累加的时长
    public long todaySeconds;    // 记录日期为今天时累加的时长
    public long pendingSeconds;  // 本实例累计时长（不持久化）
    public long startTime;

    public void onStart() {
        startTime = DeviceInfo.getElapsedRealtime();
    }

    public void onResume() {
    }

    // Starts a new timing segment (the app came to the front).
    public void onResumeSafe() {
        onStart();
    }

    public void onPause() {

    }

    public void onStop() {
        // 结算本次时长
        flush();
    }

    public boolean isActiveToday() {
        long lastActiveTime = PrefsStore.getLong(HexDecryptUtils.decrypt(new byte[]{}, 55), 0);
        long now = System.currentTimeMillis();
        long elapsed = now - lastActiveTime;
        // Requires the stored timestamp to lie in the past and be at most 86,400,000 ms (24 hours)
        // old; a missing value reads as 0, lies far in the past and fails.
        return elapsed > 0 && elapsed <= 24 * 60 * 60 * 1000L;
    }

    /**
     * 结算本次计时（秒）并累加到各项时长，然后重置计时起点
     */
    public void flush() {
        // A start time of 0 means no segment was begun, so nothing is added.
        if (startTime <= 0) return;
        // Integer division drops the fraction: 2500 ms gives 2 s, and anything under 1000 ms adds
        // nothing.
        long elapsed = (DeviceInfo.getElapsedRealtime() - startTime) / 1000;
        if (elapsed > 0) {
            pendingSeconds += elapsed;
            totalSeconds += elapsed;
            PrefsStore.putLong(HexDecryptUtils.decrypt(new byte[]{}, 252), totalSeconds);

            // 是当天使用
            if (isTodayRecorded()) {
                todaySeconds += elapsed;
                PrefsStore.putLong(Base64DecryptUtils.decrypt(new byte[]{}, 34), todaySeconds);
            }

            // 上次记录在 24 小时内
            if (isActiveToday()) {
                recentSeconds += elapsed;
                PrefsStore.putLong(HexDecryptUtils.decrypt(new byte[]{}, 242), recentSeconds);
            }

        }
        // 重置计时起点，开启下一个计时段
        startTime = DeviceInfo.getElapsedRealtime();
    }

    // 判断已记录的日期是否为今天
    public boolean isTodayRecorded() {
        String recordedDate = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 156), "");
        return recordedDate.equals(todayDate());
    }

    public final String todayDate() {
        return new SimpleDateFormat(HexDecryptUtils.decrypt(new byte[]{}, 196), Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }
}
