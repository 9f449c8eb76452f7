/*
 * A lazily created singleton registers itself for the application's activity lifecycle callbacks
 * on the first getInstance call. After that, every activity resume is passed to each attached
 * listener as true and every pause as false; the other callbacks do nothing. AppGlobals' app
 * context must be an Application and must be set before that first call.
 */
package app.module.module.module.module.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.route.AppGlobals;

// Watches the app's screens and tells each attached listener when one comes to the front or leaves it.
public class StateNotifier implements Application.ActivityLifecycleCallbacks {

    public static StateNotifier instance;

    /**
     * Copy-on-write, so a listener can attach while notifyState is looping; the loop runs over a
     * snapshot and does not throw.
     */
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so two threads racing on first use cannot create and register two notifiers.
     */
    public static synchronized StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
            ((Application) AppGlobals.getAppContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * There is no duplicate check, so a listener attached twice is told twice.
     */
    public void attach(StateListener listener) {
        listeners.add(listener);
    }

    /**
     * Moving from screen A to screen B gives false for A's pause, then true for B's resume.
     */
    public void notifyState(boolean resumed) {
        for (StateListener listener : listeners) {
            listener.onResult(resumed);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        notifyState(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        notifyState(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
