package ad.feed.mediation.loader;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.HashMap;

import ad.core.support.holder.activity.ActivityHolder;
import app.core.ad.slot.AdRegistry;
import app.core.ad.slot.AdResult;
import app.core.ad.slot.AdSlot;
import app.core.util.context.holder.AdModel;

// The bridge's interstitial flow: a load puts the slot in the registry and asks the mediation SDK for its
// interstitial, kept under the slot's marker in the closer (AdEvent2); a show shows it over the app's activity;
// the slot's result hears what the SDK answers, and the SDK's close hands the ad to the closer.
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final HashMap<Integer, AdResult> results = new HashMap<>();
    public final AdEvent2 interstitials = new AdEvent2();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setAdConfig(AdSlot slot, AdResult result) {
        results.put(slot.getSlotId(), result);
    }

    public void loadAd(final AdSlot slot) {
        AdRegistry.getInstance().slots.put(slot.getSlotId(), slot);
        MMAdConfig config = new MMAdConfig();
        config.setInsertActivity(ActivityHolder.getInstance().getActivity());
        MMAdInterstitial loader = new MMAdInterstitial(AdModel.getInstance().getApplication(), String.valueOf(slot.getSlotId()));
        loader.onCreate();
        loader.load(config, new MMAdInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadError(MMAdError error) {
                answer(slot, "failed");
            }

            @Override
            public void onInterstitialAdLoaded(MMInterstitialAd ad) {
                interstitials.ads.put(slot.getMarkerId(), ad);
                slot.loaded = true;
                answer(slot, "loaded");
            }
        });
    }

    public void showAd(final AdSlot slot) {
        MMInterstitialAd ad = interstitials.ads.get(slot.getMarkerId());
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (ad == null || slot.closed || activity == null) {
            answer(slot, "failed");
            return;
        }
        ad.setInteractionListener(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdShown() {
                answer(slot, "shown");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                interstitials.closeAd(slot);
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                answer(slot, "failed");
            }
        });
        ad.show(activity);
    }

    private void answer(AdSlot slot, String event) {
        AdResult result = results.get(slot.getSlotId());
        if (result != null) {
            result.onResult(slot, event);
        }
    }
}
