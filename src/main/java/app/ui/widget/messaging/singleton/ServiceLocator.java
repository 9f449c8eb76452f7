/*
 * Keeps one lazily created instance per ServiceLocator subclass in the static map held by
 * LoadCallback, keyed by the subclass. getInstance is synchronized on ServiceLocator.class, so the
 * lookup and the put cannot interleave between threads.
 */
package app.ui.widget.messaging.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class ServiceLocator {

    // Returns the cached instance of the class, creating and caching it on first use
    public static synchronized <E extends ServiceLocator> ServiceLocator getInstance(Class<E> enumClass) {
        if (LoadCallback.closeAd().containsKey(enumClass)) {
            // The accessor returns a raw Map, so the stored value needs this cast.
            return (ServiceLocator) LoadCallback.closeAd().get(enumClass);
        } else {
            ServiceLocator adResult = null;
            try {
                // Needs an accessible no-argument constructor. If that fails, the error is
                // printed, null is returned and nothing is cached, so a later call tries again.
                adResult = enumClass.newInstance();
                LoadCallback.closeAd().put(enumClass, adResult);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return adResult;
        }
    }

    public static final class LoadCallback {

        public static Map closeAd() {
            return closeAd;
        }

        public static Map<Class<? extends ServiceLocator>, ServiceLocator> closeAd = new HashMap<>();
    }
}
