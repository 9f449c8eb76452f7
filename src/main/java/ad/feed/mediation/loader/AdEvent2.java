/*
 * Keeps interstitial ads keyed by slot marker id, so that closing a slot finds its ad, drops it
 * from the map and destroys it.
 */
package ad.feed.mediation.loader;

import android.util.SparseArray;

import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import app.core.ad.slot.AdSlot;

public class AdEvent2 {
    /**
     * Keyed by AdSlot.getMarkerId(). An ad must be stored here for closeAd to find and destroy it.
     */
    public SparseArray<MMInterstitialAd> ads = new SparseArray<>();

    public boolean isSupported(String... args) {
        return true;
    }

    public void closeAd(AdSlot adSlot) {
        int markerId;
        MMInterstitialAd mMInterstitialAd;
        try {
            markerId = adSlot.getMarkerId();
            mMInterstitialAd = this.ads.get(markerId);
            // If no ad is stored for the id, get returns null and onDestroy throws; the catch
            // below swallows that exception silently.
            this.ads.remove(markerId);
            mMInterstitialAd.onDestroy();
        } catch (Exception exception) {
        }
    }

}
