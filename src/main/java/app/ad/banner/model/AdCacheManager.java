package app.ad.banner.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// The settings of a dialog ad: its style number, style name, place, extras and the errors it reported.
public class AdCacheManager {
    public int adType;
    public String adTypeName = "";
    public String position = "";
    public final HashMap<String, String> extras = new HashMap<>();
    public final List<String> errors = new ArrayList<>();

    public int getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public String getPosition() {
        return position;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public void reportError(String code, String message) {
        errors.add(code + " " + message);
        Log.w("AdCacheManager", code + " " + message);
    }
}
