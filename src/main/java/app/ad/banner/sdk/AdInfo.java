package app.ad.banner.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// One ad request that an ad source serves: its type and id, and the errors it reported. The ad manager's
// requests (app.ad.core.banner.AdInfo) are these with their parameters.
public class AdInfo {
    public final String adType;
    public final String adId;
    public final List<String> errors = new ArrayList<>();

    public AdInfo(String adType, String adId) {
        this.adType = adType;
        this.adId = adId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }

    public String getLogPrefix() {
        return "[" + getAdType() + ":" + getAdId() + "] ";
    }

    public void reportError(String code, String message) {
        errors.add(code + " " + message);
        Log.w("AdInfo", getLogPrefix() + code + " " + message);
    }
}
