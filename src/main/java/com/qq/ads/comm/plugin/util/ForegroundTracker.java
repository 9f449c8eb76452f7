/*
 * Tracks whether the app is in the foreground from Activity lifecycle events, once init registers
 * it on an Application. It also holds callbacks that ask to be dropped on a switch to foreground
 * or background. One shared instance keeps the hash of the visible activity, where 0 means none. A
 * start or resume while the hash is 0 counts as entering the foreground, and a stop of the held
 * activity counts as leaving it. Every change to the callback list is posted through
 * ThreadUtils.post, and postCallback also runs a task after a configurable timeout.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.core.config.RequestSigner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 判断应用是否处于前台，并在前后台切换时通知回调。
 */
public class ForegroundTracker {
    public Context context;
    /**
     * 0 means no activity is known to be visible; otherwise this is the hashCode of the last
     * activity started or resumed.
     */
    public int activityHash;
    public final List<Callback> callbacks = new ArrayList<Callback>();
    /**
     * Starts unknown. isForeground fills it in lazily from DeviceUtils, and lifecycle dispatches
     * overwrite it after that.
     */
    public volatile int state = State.STATE_UNKNOWN;
    public static class SingletonHolder {
        public static final ForegroundTracker INSTANCE = new ForegroundTracker();

        public static ForegroundTracker get() {
            return INSTANCE;
        }
    }

    public static ForegroundTracker getInstance() {
        return SingletonHolder.get();
    }

    public ForegroundTracker() {
    }

    /**
     * 进程/app状态
     */
    public static class State {
        public static int STATE_FOREGROUND = 1;
        public static int STATE_BACKGROUND = 0;
        public static int STATE_UNKNOWN = -1;
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            int prev = activityHash;
            // A null activity keeps the previous hash, so a null start while the hash is 0 still
            // dispatches foreground but leaves the hash at 0.
            activityHash = activity != null ? activity.hashCode() : prev;
            if (prev == 0) {
                // 第一个 Activity
                dispatchForeground();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Records a paused activity when none is held, so that a later stop of that same
            // activity can still be matched and dispatch background.
            if (activityHash == 0 && activity != null) {
                activityHash = activity.hashCode();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only a stop of the held activity counts. When activity A opens B, B's start and
            // resume replace the hash before A stops, so A's stop does not dispatch background.
            if (activity != null && activity.hashCode() == activityHash) {
                // 在前台的 Activity 停止
                activityHash = 0;
                dispatchBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int prev = activityHash;
            if (activity != null) {
                activityHash = activity.hashCode();
            }
            if (prev == 0) {
                dispatchForeground();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    };

    public void init(Context c) {
        context = c;
        // A plain non-Application Context is stored but nothing is registered, so the state then
        // comes only from the lazy check in isForeground.
        if (c instanceof Application) {
            ((Application) c).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 进入前台
     */
    private void dispatchForeground() {
        state = State.STATE_FOREGROUND;
        // The state changes at once on the calling thread, while the callback list is pruned later
        // in the posted task.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Callback> it = callbacks.iterator();
                while (it.hasNext()) {
                    Callback callback = it.next();
                    // Callbacks are only asked whether to be removed; no other method is invoked
                    // on them here.
                    if (callback.shouldRemoveOnForeground()) {
                        it.remove();
                    }
                }
            }
        });
    }

    /**
     * 进入后台
     */
    private void dispatchBackground() {
        state = State.STATE_BACKGROUND;
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Callback> it = callbacks.iterator();
                while (it.hasNext()) {
                    Callback callback = it.next();
                    if (callback.shouldRemoveOnBackground()) {
                        it.remove();
                    }
                }
            }
        });
    }

    public void addCallback(final Callback callback) {
        if (callback != null) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    // Duplicates, judged by equals, are ignored, so adding the same callback twice
                    // keeps one entry.
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                    }
                }
            });
        }
    }

    /**
     * 如果app处于前台，则注册回调，并在超时后移除并执行任务
     * @return true 在前台 false 在后台
     */
    public boolean postCallback(final Task task) {
        boolean foreground = isForeground();
        // In the background, false is returned and the task is neither registered nor ever run.
        if (!foreground) {
            return false;
        }
        addCallback(task);
        SdkContext sdkContext = SdkContext.getInstance();
        RequestSigner signer = sdkContext.getSettings();
        // The timeout comes from the settings and defaults to 2000 ms.
        long timeoutMillis = signer.getInt(
                Base64DecryptUtils.decrypt(new byte[]{}, 100),
                2000);
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the timeout fires, the task is removed and run2 runs, even if a background
                // switch has already removed it. Each postCallback in the foreground therefore
                // runs the task exactly once.
                removeCallback(task);
                if (task != null) {
                    task.run2();
                }
            }
        }, timeoutMillis);

        return true;
    }

    public void removeCallback(final Callback callback) {
        if (callback != null) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.remove(callback);
                }
            });
        }
    }

    public boolean isForeground() {
        if (state == State.STATE_UNKNOWN) {
            boolean procForeground = DeviceUtils.isProcessForeground(context);
            state = procForeground ? State.STATE_FOREGROUND : State.STATE_BACKGROUND;
        }
        return state == State.STATE_FOREGROUND;
    }

    public interface Callback {
        /**
         * 是否在进入前台时移除监听
         * @return true 移除，false 不移除
         */
        boolean shouldRemoveOnForeground();

        /**
         * 是否在进入后台时移除监听
         * @return true 移除，false 不移除
         */
        boolean shouldRemoveOnBackground();
    }

    public interface Task extends Callback {
        void run2();
    }
}
