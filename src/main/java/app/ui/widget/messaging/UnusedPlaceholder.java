/*
 * A Handler bound to the main thread and kept as one shared instance that hands each Message it
 * receives to the AppState listeners in the public listeners Vector. getInstance returns the
 * instance built inside AppHolder. handleMessage calls dispatch when at least one listener is
 * present, and otherwise only logs an error.
 */
package app.ui.widget.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.Vector;

public class UnusedPlaceholder extends Handler {
    public static final String TAG = UnusedPlaceholder.class.getSimpleName();
    public Vector<AppState> listeners = new Vector<>();

    public static class AppHolder {
        /**
         * Built once, when AppHolder is first initialized; the JVM does that under a lock, so
         * concurrent getInstance calls all get the same object.
         */
        public static final UnusedPlaceholder context = new UnusedPlaceholder();

        public static UnusedPlaceholder context() {
            return context;
        }
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    public UnusedPlaceholder() {
        // Binding to the main Looper makes handleMessage run on the UI thread, whichever thread
        // creates the Handler or sends to it.
        super(Looper.getMainLooper());
        Log.e(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 29));
    }

    public static UnusedPlaceholder getInstance() {
        return AppHolder.context();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (listenerCount() > 0) {
            dispatch(message);
        } else {
            Log.e(TAG, HexDecryptUtils.decrypt(new byte[]{}, 194));
        }
    }

    // Passes the message to every listener, last added first
    public final void dispatch(Message message) {
        // This snapshot keeps listeners that are added or removed while the handlers run from
        // changing the current pass.
        Object[] array = listeners.toArray();
        for (int i = array.length - 1; i >= 0; i--) {
            ((AppState) array[i]).handleMsg(message);
        }
    }

    public interface AppState {
        void handleMsg(Message message);
    }
}
