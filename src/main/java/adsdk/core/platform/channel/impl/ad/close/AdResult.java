/*
 * Declares a single callback, closeAd, that takes an AdRequest to act on.
 */
package adsdk.core.platform.channel.impl.ad.close;

import adsdk.core.platform.channel.impl.ad.request.AdRequest;

public interface AdResult {
    void closeAd(AdRequest result);
}
