/*
 * Posts runnables to one shared Handler from ServiceLocator.adInfo, either at once or after a
 * delay in milliseconds.
 */
package app.core.utils.logging.time;

import android.os.Handler;

import app.core.utils.logging.ServiceLocator;

public class AdManager {

    /**
     * The nested holder defers fetching the Handler until first use, and class initialisation
     * makes that happen once.
     */
    public static class adHolder {

        public final static Handler closeAd = ServiceLocator.adInfo();

        public static Handler closeAd() {
            return closeAd;
        }
    }

    public static void enabled(Runnable r) {
        adHolder.closeAd().post(r);
    }

    public static void adInfo(Runnable r, long nTick) {
        adHolder.closeAd().postDelayed(r, nTick);
    }

    public static Handler closeAd() {
        return adHolder.closeAd();
    }
}
