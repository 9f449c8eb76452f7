/*
 * Passes a finish signal, with its ad type, to the one listener set on the shared instance. A new
 * listener replaces the old one, and with no listener set, finish does nothing.
 */
package sdk.core.common.common.base;

// Tells its listener when the start-up ads are done.
public class AdManager {

    public static final AdManager instance = new AdManager();

    public AdListener listener;

    public static AdManager getInstance() {
        return instance;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void finish(int adType) {
        if (listener != null) {
            listener.onFinished(adType);
        }
    }

    public interface AdListener {

        void onFinished(int adType);
    }
}
