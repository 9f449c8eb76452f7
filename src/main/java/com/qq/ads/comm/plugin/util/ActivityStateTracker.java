/*
 * Records the lifecycle state of every activity, grouped by task, so that the activity counted as
 * being in the foreground can be looked up. The instance receives the Application activity
 * lifecycle callbacks. Each callback writes a state constant under the activity's hashCode into
 * that task's LinkedHashMap, and the maps are held in a SparseArray keyed by task id.
 * onActivityCreated reads the entry that was inserted last in the task. A pending close entry is
 * dropped, and a stopped entry makes the new activity the foreground one. Destroying that activity
 * clears foregroundHash again. The maps and the field have no synchronization.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Stored in foregroundHash to mean that no activity is tracked as foreground; it is also the
     * int default, so the field starts in this state.
     */
    private static final int FOREGROUND_INVALID = 0;
    private static final int STATE_OPEN = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_RESUMED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_CLOSE = 6;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    public static volatile ActivityStateTracker instance;

    /**
     * Maps task id to a map of activity hashCode to state constant, kept in first-insertion order.
     */
    public SparseArray<LinkedHashMap<Integer, Integer>> taskStates = new SparseArray<LinkedHashMap<Integer, Integer>>();

    /**
     * The hashCode of an activity created while the last entry in its task was STATE_STOPPED, or 0
     * when there is none.
     */
    public int foregroundHash;

    public static ActivityStateTracker getInstance() {
        if (null == instance) {
            synchronized (ActivityStateTracker.class) {
                if (null == instance) {
                    instance = new ActivityStateTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the task's map on first use, so callers never see null for a task.
     */
    private LinkedHashMap<Integer, Integer> getStatesForTask(Activity activity) {
        LinkedHashMap<Integer, Integer> states = taskStates.get(activity.getTaskId());
        if (null == states) {
            states = new LinkedHashMap<Integer, Integer>();
            taskStates.put(activity.getTaskId(), states);
        }
        return states;
    }

    private void putState(Activity activity, int state) {
        LinkedHashMap<Integer, Integer> states = getStatesForTask(activity);
        // Putting an existing key only updates its value and keeps its place in the LinkedHashMap,
        // so a change of state never makes an activity the last entry.
        states.put(activity.hashCode(), state);
    }

    /**
     * Walks the whole map and returns the final entry, or null for an empty task. Because of
     * insertion order, the result is the activity first recorded most recently: after A and then B
     * are created, B stays last even if A is resumed afterwards.
     */
    private Map.Entry<Integer, Integer> getLastState(Activity activity) {
        LinkedHashMap<Integer, Integer> states = getStatesForTask(activity);
        Iterator<Map.Entry<Integer, Integer>> iterator = states.entrySet().iterator();
        Map.Entry<Integer, Integer> tmp = null;
        while (iterator.hasNext()) {
            tmp = iterator.next();
        }
        return tmp;
    }

    public int getForegroundHash() {
        return foregroundHash;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Map.Entry<Integer, Integer> entry = getLastState(activity);
        // For example, a rotation destroys the old instance with isChangingConfigurations true,
        // which leaves it marked STATE_CLOSE. When the new instance is created here, that stale
        // key is the last entry and is removed.
        if (null != entry) {
            if (entry.getValue() == STATE_CLOSE) {
                Map<Integer, Integer> states = getStatesForTask(activity);
                states.remove(entry.getKey());
            } else if (entry.getValue() == STATE_STOPPED) {
                // The last activity in the task is stopped, so this new one is taken as the
                // foreground activity.
                foregroundHash = activity.hashCode();
            }
        }
        traceEvent(activity, HexDecryptUtils.decrypt(new byte[]{}, 83));
        putState(activity, STATE_OPEN);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        traceEvent(activity, Base64DecryptUtils.decrypt(new byte[]{}, 48));
        putState(activity, STATE_STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        traceEvent(activity, HexDecryptUtils.decrypt(new byte[]{}, 182));
        putState(activity, STATE_RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        traceEvent(activity, Base64DecryptUtils.decrypt(new byte[]{}, 160));
        putState(activity, STATE_PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        traceEvent(activity, Base64DecryptUtils.decrypt(new byte[]{}, 246));
        putState(activity, STATE_STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // During a configuration change the entry is kept and marked closed so that the next
        // onActivityCreated can clear it; otherwise it is removed at once.
        if (activity.isChangingConfigurations()) {
            putState(activity, STATE_CLOSE);
        } else {
            LinkedHashMap<Integer, Integer> states = getStatesForTask(activity);
            states.remove(activity.hashCode());
        }

        // Only the tracked foreground activity resets the field; destroying any other activity
        // leaves it unchanged.
        if (activity.hashCode() == foregroundHash) {
            foregroundHash = FOREGROUND_INVALID;
        }
        traceEvent(activity, Base64DecryptUtils.decrypt(new byte[]{}, 247));
    }

    private void traceEvent(Activity activity, String step) {
    }
}
