/*
 * Finds the Activity behind a Context or a View, and adds a few platform checks used around it.
 * getActivityFromView first tries the root view's context, which getActivity unwraps through
 * ContextWrapper base contexts. Only if that fails does it fall back to getActivityFromGroup, a
 * depth-first search of descendant contexts. bringAppToFront and isAnimationEnabled read the
 * shared SdkManager instance, so it must already hold a context and config when they run.
 */
package com.qq.ads.comm.plugin.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkManager;

import java.util.List;

public class ActivityUtil {

    /**
     * Walks the chain of base contexts until it meets an Activity; a context that is not a
     * ContextWrapper, null included, ends the walk with null.
     */
    public static Activity getActivity(Context context) {
        if (!(context instanceof ContextWrapper)) {
            return null;
        }

        if (context instanceof Activity) {
            return (Activity) context;
        }

        return getActivity(((ContextWrapper) context).getBaseContext());
    }

    /**
     * Returns null for a null view, or when neither the root view's context nor any descendant's
     * context leads to an Activity.
     */
    public static Activity getActivityFromView(View view) {
        View parentView;
        Activity activity = null;
        if (view != null) {
            parentView = view.getRootView();
            if (parentView == null) {
                return null;
            }

            Activity activity1 = getActivity(parentView.getContext());
            if (activity1 != null) {
                activity = activity1;
            } else if (parentView instanceof ViewGroup) {
                activity = getActivityFromGroup((ViewGroup) parentView);
            }
        }

        return activity;
    }

    /**
     * Depth-first: each child's own context is checked before its subtree is searched, and the
     * first Activity found is returned; null children are skipped.
     */
    public static Activity getActivityFromGroup(ViewGroup viewGroup) {

        if (viewGroup == null) {
            return null;
        }

        int childCount = viewGroup.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = viewGroup.getChildAt(childIndex);
            if (childView == null) {
                continue;
            }

            Activity activity = getActivity(childView.getContext());
            if (activity != null) {
                return activity;
            }

            if (childView instanceof ViewGroup && (activity = getActivityFromGroup((ViewGroup) childView)) != null) {
                return activity;
            }
        }

        return null;
    }

    /**
     * Moves this app's task to the foreground, but returns quietly when a config flag (default 1)
     * is 0 or, on API 23 and later, when the checked permission is not granted.
     */
    @SuppressLint({"MissingPermission"})
    public static void bringAppToFront() {
        if (SdkManager.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 148), 1) == 0) {
            return;
        }

        try {
            Context context = SdkManager.getInstance().getContext();
            if (android.os.Build.VERSION.SDK_INT >= 23
                    && context.checkSelfPermission(Base64DecryptUtils.decrypt(new byte[]{}, 6)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            ActivityManager manager = (ActivityManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 53));
            // Only the first 20 running tasks are scanned; the first whose top activity belongs to
            // this package is moved to front with flag 1, the value of
            // ActivityManager.MOVE_TASK_WITH_HOME.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(20);
            if (tasks == null) {
                return;
            }

            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (context.getPackageName().equals(task.topActivity.getPackageName())) {
                    manager.moveTaskToFront(task.id, 1);
                    return;
                }
            }
        } catch (Exception e2) {
            // Any exception from the service lookup or the task scan is logged here and not
            // rethrown.
            Logger2.logException(HexDecryptUtils.decrypt(new byte[]{}, 129), e2);
        }
    }

    /**
     * isDestroyed exists only from API 17, so on older devices only the finishing state can be
     * checked.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT < 17) {
            return !activity.isFinishing();
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Returns false below API 17, where Settings.Global is unavailable; otherwise true only when
     * the global setting read here is exactly 1, with a missing setting read as 0.
     */
    public static boolean isAnimationEnabled() {
        Context context = SdkManager.getInstance().getContext();
        return android.os.Build.VERSION.SDK_INT >= 17
                && Settings.Global.getInt(
                context.getContentResolver(),
                Base64DecryptUtils.decrypt(new byte[]{}, 175),
                0) == 1;
    }
}
