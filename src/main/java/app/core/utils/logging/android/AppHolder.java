/*
 * Writes log lines through android.util.Log and puts the string held in enabled in front of every
 * tag. A message goes out when the closeAd switch is on or when Log.isLoggable accepts the level
 * for that string. Only in the second case is the caller's class, method and line number put in
 * front of it.
 */
package app.core.utils.logging.android;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class AppHolder implements UnusedPlaceholder {

/**
 * On by default; when false, output depends on Log.isLoggable alone.
 */
public boolean closeAd;

public String enabled;

public AppHolder() {
        closeAd = true;
        enabled = HexDecryptUtils.decrypt(new byte[]{}, 42);
        }

public void enabled(boolean enabled) {
        this.closeAd = enabled;
        }

@Override
public void closeAd(int level, String tag, String msg, Throwable throwable) {
        boolean isLogLevel = android.util.Log.isLoggable(this.enabled, level);
        if (!closeAd && !isLogLevel) {
        return;
        }

        // Prefix the message with the calling class, method and line
        if (isLogLevel) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // The fixed index 5 counts frames back from getStackTrace, so adding or removing a wrapper
        // between the real caller and this method reports a different frame, and a shallower stack
        // would throw.
        StackTraceElement element = elements[5];
        String className = element.getClassName();
        String methodName = element.getMethodName();
        int lineNum = element.getLineNumber();
        className = className.substring(className.lastIndexOf(Base64DecryptUtils.decrypt(new byte[]{}, 228)) + 1);
        msg = className+HexDecryptUtils.decrypt(new byte[]{}, 81)+methodName+Base64DecryptUtils.decrypt(new byte[]{}, 166)+lineNum+HexDecryptUtils.decrypt(new byte[]{}, 12)+msg;
        }

        tag = this.enabled + tag;
        switch (level) {
        case android.util.Log.DEBUG:
        android.util.Log.d(tag, msg, throwable);
        break;
        case android.util.Log.INFO:
        android.util.Log.i(tag, msg, throwable);
        break;
        case android.util.Log.WARN:
        android.util.Log.w(tag, msg, throwable);
        break;
        case android.util.Log.ERROR:
        android.util.Log.e(tag, msg, throwable);
        break;
        case android.util.Log.VERBOSE:
        android.util.Log.v(tag, msg, throwable);
        break;
// Unknown levels log at info without the throwable.
default:
        android.util.Log.i(tag, msg);
        }
        }

        }
