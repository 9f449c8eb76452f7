/*
 * Holds process-wide static state: the application context, a main-thread Handler, a worker
 * Handler, a source tag, an initialized flag and a weak reference to the top activity. appContext
 * must be assigned before getAppContext is called.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.lib.string.decrypt.HexDecryptUtils;

import java.lang.ref.WeakReference;

/**
 * 应用级运行时全局状态缓存。
 *
 * 这里只保存进程内需要复用的上下文、Handler 和前台 Activity。
 */
public final class AppGlobals {
    public static Context appContext;
    /**
     * Created when the class loads and bound to the main Looper, so work posted to it from any
     * thread runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler workHandler;
    public static String sourceTag;
    public static boolean initialized;

    /**
     * 当前前台页面弱引用。
     */
    public static WeakReference<Activity> topActivity;

    public static Context getAppContext() {
        // Reads the field once so the null check and the return see the same value. An unset
        // context throws here instead of returning null.
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException(HexDecryptUtils.decrypt(new byte[]{}, 79));
        }
        return context;
    }

}
