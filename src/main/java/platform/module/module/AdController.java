package platform.module.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import app.ad.banner.AdHost;
import app.ad.banner.sdk.AdInfo;
import app.ad.banner.sdk.AdResult;

// The ad network's slots: which are loaded; opening one lays its ad over its caller's screen (a click on
// it goes to the caller) and uses it up, opening one that is not loaded reports an error on it, closing drops it
// and takes its ad off the screen.
public class AdController {

    public static final AdController instance = new AdController();

    public Activity activity;
    public final Set<String> loaded = new HashSet<>();
    public String splashPosition;
    public String shown;
    public Activity shownIn;
    public View shownView;

    public static AdController getInstance() {
        return instance;
    }

    public void loadSource(Activity activity) {
        this.activity = activity;
    }

    public void loadSlot(AdInfo slot) {
        loaded.add(slot.getAdId());
    }

    public void openSlot(final AdInfo slot, final AdResult caller) {
        if (!loaded.remove(slot.getAdId())) {
            slot.reportError("", "not loaded");
            return;
        }
        shown = slot.getAdId();
        shownIn = caller == null ? activity : caller.getActivity();
        if (shownIn == null) {
            return;
        }
        View ad = new View(shownIn);
        if (caller != null) {
            ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caller.onAdClick(view, slot.getAdType());
                }
            });
        }
        new AdHost(shownIn).addView(ad, slot.getAdType());
        shownView = ad;
    }

    public void closeSlot(AdInfo slot) {
        loaded.remove(slot.getAdId());
        if (slot.getAdId().equals(shown)) {
            removeShown();
        }
    }

    private void removeShown() {
        if (shownView != null && shownView.getParent() != null) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shown = null;
        shownView = null;
    }

    public void clearTimeOut(AdInfo slot) {
        closeSlot(slot);
    }

    public void showSplash(String position, String unitId1, String unitId2, String className) {
        splashPosition = position;
    }

    public void openSplashSlot(AdInfo slot, String className) {
        openSlot(slot, null);
    }

    public void closeSlots(String buildId) {
        loaded.clear();
        removeShown();
    }
}
