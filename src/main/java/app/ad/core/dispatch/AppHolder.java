/*
 * Abstract holder with a public closeAd flag beside an abstract closeAd(config, Callback) method
 * of the same name.
 */
package app.ad.core.dispatch;

import app.ad.banner.NativeAdConfig;

public abstract class AppHolder {

    public boolean closeAd;

    public abstract void closeAd(NativeAdConfig config, Callback listener);

    public interface Callback {
    }
}
