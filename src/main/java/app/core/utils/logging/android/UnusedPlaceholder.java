/*
 * Callback receiving each log call's level, tag, message and throwable.
 */
package app.core.utils.logging.android;

public interface UnusedPlaceholder {
    void closeAd(int level, String tag, String msg, Throwable throwable);
}
