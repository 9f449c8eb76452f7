/*
 * Gives string lookups from a CacheHelper built over the app's preferences, reached through one
 * shared instance that the base singleton class supplies.
 */
package app.ui.widget.widget.singleton;

import app.ui.widget.widget.messaging.AppHolder;
import app.ui.widget.messaging.cache.CacheHelper;

public class UnusedPlaceholder extends app.ui.widget.messaging.singleton.ServiceLocator {
    public CacheHelper closeAd = null;

    public static UnusedPlaceholder getInstance() {
        // Asks the base class for the instance registered under this class and casts it, so
        // callers get this subtype.
        return (UnusedPlaceholder) app.ui.widget.messaging.singleton.ServiceLocator.getInstance(UnusedPlaceholder.class);
    }

    public UnusedPlaceholder() {
        // Because the field is public and non-final, other code can replace it or set it to null
        // later.
        closeAd = CacheHelper.forPrefs(AppHolder.getApp().getPrefs());
    }

    // Each getter returns an empty string when no helper is available.
    public String getValue(String key, String defaultValue) {
        // In that case the caller's defaultValue is ignored too.
        if (closeAd == null) {
            return "";
        }
        return closeAd.get(key, defaultValue);
    }

    public String getValue(String key, boolean flag) {
        if (closeAd == null) {
            return "";
        }
        return closeAd.getValue(key, flag);
    }

    public String getValue(String key) {
        if (closeAd == null) {
            return "";
        }
        return closeAd.get(key);
    }
}
