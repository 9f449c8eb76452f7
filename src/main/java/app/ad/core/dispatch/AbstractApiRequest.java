/*
 * Declares three abstract per-slot operations, each taking an AdSlot, atop BaseController's no-op
 * closeAd.
 */
package app.ad.core.dispatch;

import app.ad.banner.AdSlot;

public abstract class AbstractApiRequest extends BaseController {

    public abstract void dispatchAd(AdSlot adbuconfig);

    public abstract void cancelAd(AdSlot adbuconfig);

    public abstract void reportInfo(AdSlot adbuconfig);

}
