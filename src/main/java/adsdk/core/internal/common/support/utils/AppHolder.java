/*
 * Holds fixed durations in milliseconds and checks whether a timestamp lies more than a given
 * duration from now, either before or after.
 */
package adsdk.core.internal.common.support.utils;

public final class AppHolder {
    public static int oneMinute = 1000 * 60;
    public static int oneDay = oneMinute * 60 * 24;
    public static int oneHour = oneMinute * 60;
    public static int oneSecond = 1000;

    public static boolean isExpired(long timestamp, long duration) {
        return Math.abs(System.currentTimeMillis() - timestamp) > duration;
    }
}
