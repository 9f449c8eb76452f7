/*
 * Abstract base that shows an AdSlot on an AdHost, dispatches slots, tracks four-string events and
 * reports without arguments.
 */
package app.ad.core.dispatch;

import app.ad.banner.AdSlot;
import app.ad.banner.AdHost;

public abstract class AdInfo extends BaseController {

    /**
     * Public and never initialised here, so it is null until a subclass or caller assigns it.
     */
    public AppHolder appHolder;

    public abstract void showAd(AdSlot plugaduconfig, AdHost nativead);

    public abstract void dispatchAd(AdSlot plugaduconfig);

    public abstract void trackEvent(String level, String prevPage, String storedFileName, String extra);

    public abstract void reportInfo();

}
