/*
 * Subclasses supply six operations, each taking an AdSlot: show, dispatch, load, cancel, remove
 * and report; closeAd(int) stays BaseController's empty method unless overridden.
 */
package app.ad.core.dispatch;

import app.ad.banner.AdSlot;

public abstract class AdEvent2 extends BaseController{

    public abstract void showAd(AdSlot plugaduconfig);

    public abstract void dispatchAd(AdSlot plugaduconfig);

    public abstract void loadAd(AdSlot plugaduconfig);

    public abstract void cancelAd(AdSlot plugaduconfig);

    public abstract void removeAd(AdSlot plugaduconfig);

    public abstract void reportInfo(AdSlot plugaduconfig);

}
