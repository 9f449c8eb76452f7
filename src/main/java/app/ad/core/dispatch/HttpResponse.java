/*
 * Abstract base where dispatch needs both an AdSlot and an AdHost, while cancel and report take
 * only the slot.
 */
package app.ad.core.dispatch;

import app.ad.banner.AdSlot;
import app.ad.banner.AdHost;

public abstract class HttpResponse extends BaseController {

    public abstract void dispatchAd(AdSlot plugaduconfig, AdHost nativead);

    public abstract void cancelAd(AdSlot plugaduconfig);

    public abstract void reportInfo(AdSlot plugaduconfig);

}
