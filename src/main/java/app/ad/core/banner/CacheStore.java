/*
 * Keeps one loaded ad per position in a shared map. setState stores or replaces an ad, openAd
 * looks one up by a request's position and hands its view to the caller, and closeAd removes it,
 * detaches its view and closes its request. Opening leaves the ad in the map, so it can be opened
 * again; only closing removes it.
 */
package app.ad.core.banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.core.model.LoadedAd;

// The ads that are loaded and wait to be opened, by position.
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    public final HashMap<Integer, LoadedAd> loaded = new HashMap<>();
    public final List<String> closed = new ArrayList<>();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public void setState(int position, LoadedAd ad) {
        loaded.put(position, ad);
    }

    /**
     * Returns null when no ad is stored for the position.
     */
    public Object getLoadedAd(int position) {
        return loaded.get(position);
    }

    public void remove(int position) {
        loaded.remove(position);
    }

    public boolean openLoadedAd(LoadedAd ad, AdViewCallback listener) {
        // A missing ad, view or caller makes the open fail with nothing reported.
        if (ad == null || ad.view == null || listener == null) {
            return false;
        }
        // The caller gets the view first, and only then is the show counted on the ad's request.
        listener.onAdClick(ad.view, ad.getAdInfo().getType());
        ad.getAdInfo().reportShow();
        return true;
    }

    public boolean openAd(AdInfo info, AdViewCallback listener) {
        return openLoadedAd(loaded.get(info.getPosition()), listener);
    }

    public void refreshAd(int position) {
        LoadedAd ad = loaded.get(position);
        if (ad != null && ad.view != null) {
            ad.view.invalidate();
        }
    }

    public boolean closeAd(AdInfo info) {
        // Removal comes first, so a second close for the same position finds nothing and returns
        // false.
        LoadedAd ad = loaded.remove(info.getPosition());
        if (ad == null) {
            return false;
        }
        if (ad.view != null && ad.view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) ad.view.getParent()).removeView(ad.view);
        }
        info.close();
        return true;
    }

    public void addAd(String adId) {
        closed.add(adId);
    }
}
