package app.ad.mediation.common;

import java.util.HashSet;
import java.util.Set;

// Keeps the ad sources that hold an ad; a released source is free to load again.
public class AdManager {

    public static final AdManager instance = new AdManager();

    public final Set<String> busySources = new HashSet<>();

    public static AdManager getInstance() {
        return instance;
    }

    public void release(String adSourceId) {
        busySources.remove(adSourceId);
    }
}
