/*
 * Loads and shows full-screen interstitial ads through a mediation SDK, one per ad slot, keeping
 * each loaded ad in a map keyed by slot id. loadAd needs a top activity and builds a size config
 * from the app's orientation setting; on success it stores the ad and notifies the slot. showAd
 * must come after a successful load for the same slot id, since it looks the ad up in that map. It
 * registers callbacks that record clicks, shows and failures, then shows the ad after a short
 * delay. Closing, render failure, releaseAd and destroyAd all destroy the stored ad.
 */
package app.mediation.mediation;

import android.app.Activity;
import android.util.SparseArray;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import app.ad.common.mediation.util.Logger2;
import app.ad.common.mediation.util.MainHandler;
import app.ad.banner.AdHost;
import app.ad.mediation.common.AdManager;
import app.ad.banner.AdSlot;
import app.ad.mediation.report.mediation.AdShowReporter;
import app.common.common.config.AdSwitch;
import app.common.common.mediation.AppContext;

public class AdInfo {

  /**
   * Set to false just before a show and to true once the ad reports it was shown, so a close only
   * notifies the slot if a show actually happened.
   */
  public boolean enabled;

  /**
   * Holds loaded ads keyed by slot id. A second load for the same slot replaces the entry without
   * destroying the earlier ad.
   */
  public SparseArray<MMFullScreenInterstitialAd> ukCmAd = new SparseArray<>();

  public AdInfo() {
  }

  /**
   * Returns true for any ids, including none.
   */
  public boolean isValid(String... ids) {
    return true;
  }

  public void releaseAd(AdSlot insideAd) {
    if (insideAd != null) {
      insideAd.resetState();
      // Destroys the stored ad but leaves its map entry in place, unlike destroyAd.
      MMFullScreenInterstitialAd mmBannerAd = ukCmAd.get(insideAd.getSlotId());
      if (mmBannerAd != null) mmBannerAd.onDestroy();
      // Also frees the slot's ad source in the shared AdManager, keyed by source id rather than
      // slot id.
      AdManager.getInstance().release(insideAd.getAdSourceId());
    }
  }

  public void destroyAd(AdSlot insideAd) {
    try {
      int slotId = insideAd.getSlotId();
      MMFullScreenInterstitialAd mmBannerAd = ukCmAd.get(slotId);
      // The entry is removed before onDestroy, so if no ad was stored the null call throws after
      // removal and the catch ignores it.
      ukCmAd.remove(slotId);
      mmBannerAd.onDestroy();
    } catch (Exception e) {
    }
  }

  public void loadAd(final AdSlot slot) {
    String msg = Base64DecryptUtils.decrypt(new byte[]{}, 130) + slot.getSlotId();
    Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 15), msg);
    // Without a foreground activity the load is reported as a failure and no SDK request is made.
    Activity activity = AppContext.getInstance().getTopActivity();
    if (activity == null) {
      Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 137), HexDecryptUtils.decrypt(new byte[]{}, 106));
      slot.reportFailure(Base64DecryptUtils.decrypt(new byte[]{}, 22), Base64DecryptUtils.decrypt(new byte[]{}, 229), "", "");
      return;
    }
    // Deeplinks are enabled and the current top activity is passed to the config.
    MMAdConfig adConfig = new MMAdConfig();
    adConfig.supportDeeplink = true;
    adConfig.setInsertActivity(activity);
    // orientation 0 means landscape
    boolean isLandScape = AdSwitch.getInstance().getOrientation() == 0;
    // Landscape requests 1920 by 1080 for both image and view, and portrait swaps the two values
    // to 1080 by 1920.
    if (isLandScape) {
      adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
      adConfig.imageHeight = 1080;
      adConfig.imageWidth = 1920;
      adConfig.viewWidth = 1920;
      adConfig.viewHeight = 1080;
    } else {
      adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
      adConfig.imageHeight = 1920;
      adConfig.imageWidth = 1080;
      adConfig.viewWidth = 1080;
      adConfig.viewHeight = 1920;
    }
    // The ad is created with the application context and the slot's placement id. onCreate must
    // run before load.
    MMAdFullScreenInterstitial mmFullVideoAd = new MMAdFullScreenInterstitial(AppContext.getInstance().getApplication(), slot.getPlacementId());
    mmFullVideoAd.onCreate();
    // Results arrive asynchronously, and only the loaded callback makes the ad available to
    // showAd.
    mmFullVideoAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
      @Override
      public void onFullScreenInterstitialAdLoadError(MMAdError error) {
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 6), HexDecryptUtils.decrypt(new byte[]{}, 31) + error.errorCode + Base64DecryptUtils.decrypt(new byte[]{}, 75) + error.toString() + Base64DecryptUtils.decrypt(new byte[]{}, 41) + error.errorMessage);
        slot.reportLoadError(HexDecryptUtils.decrypt(new byte[]{}, 204), "", error.errorCode + "", Base64DecryptUtils.decrypt(new byte[]{}, 43) + error.externalErrorCode + Base64DecryptUtils.decrypt(new byte[]{}, 12) + error.errorMessage);
      }

      @Override
      public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmInterstitialFullScreenAd) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 108), HexDecryptUtils.decrypt(new byte[]{}, 202) + slot.getSlotId());
        // Store the ad before notifying, so a show triggered by notifyLoaded can already find it.
        ukCmAd.put(slot.getSlotId(), mmInterstitialFullScreenAd);
        slot.recordLoad();
        slot.notifyLoaded();
      }
    });
  }

  public void showAd(final AdSlot slot, final AdHost host) {
    Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 35), HexDecryptUtils.decrypt(new byte[]{}, 192) + slot.getSlotId());
    final MMFullScreenInterstitialAd mmVideoAd = ukCmAd.get(slot.getSlotId());
    // The host activity is checked first, so a missing activity is reported even when an ad is
    // loaded.
    if (host.getActivity() == null) {
      Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 37), HexDecryptUtils.decrypt(new byte[]{}, 115));
      slot.reportFailure(HexDecryptUtils.decrypt(new byte[]{}, 196), HexDecryptUtils.decrypt(new byte[]{}, 159), "", "");
      return;
    }
    if (mmVideoAd != null && host.getActivity() != null) {
      // Clears the shown flag so onAdClosed can tell a closed ad that was shown from one that
      // never appeared.
      enabled = false;
      mmVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        @Override
        public void onAdClicked(MMFullScreenInterstitialAd ad) {
          Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 31), HexDecryptUtils.decrypt(new byte[]{}, 239));
          slot.recordClick();
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd ad) {
          Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 180), HexDecryptUtils.decrypt(new byte[]{}, 71));
          // slot.onClosed runs only if onAdShown set the flag, but resetState and removal of the
          // map entry happen either way.
          if (openMoreGameCallback(AdInfo.this)) slot.onClosed();
          slot.resetState();
          editors(AdInfo.this).remove(slot.getSlotId());
          ad.onDestroy();
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String msg) {
          Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 28), Base64DecryptUtils.decrypt(new byte[]{}, 155) + errorCode + Base64DecryptUtils.decrypt(new byte[]{}, 58) + msg);
          slot.reportFailure(Base64DecryptUtils.decrypt(new byte[]{}, 172), "", errorCode + "", msg);
          editors(AdInfo.this).remove(slot.getSlotId());
          ad.onDestroy();
        }

        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmInterstitialFullScreenAd) {
          Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 184), HexDecryptUtils.decrypt(new byte[]{}, 172) + slot.getSlotId());
          // Marks the ad as shown so the later close reaches slot.onClosed.
          channels(AdInfo.this, true);
          slot.recordShow();
          AdShowReporter.reportShown(slot);
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
          Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 133), HexDecryptUtils.decrypt(new byte[]{}, 11));
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
          Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 168), HexDecryptUtils.decrypt(new byte[]{}, 138));
        }
      });
      // The show runs 500 ms later on the main handler and calls host.getActivity() again at that
      // point.
      MainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          mmVideoAd.showAd(host.getActivity());
        }
      }, 500L);
    } else {
      // Reached when no loaded ad is stored for this slot id, for example when showAd comes before
      // a load finishes.
      Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 107), Base64DecryptUtils.decrypt(new byte[]{}, 142));
      slot.reportFailure(HexDecryptUtils.decrypt(new byte[]{}, 11), Base64DecryptUtils.decrypt(new byte[]{}, 255), "", "");
    }
  }

  /**
   * Assigns the value to the flag and returns that same value.
   */
  public static boolean channels(AdInfo editor, boolean value) {
    return editor.enabled = value;
  }

  /**
   * Exposes the ad map as a raw SparseArray for the listener callbacks.
   */
  public static SparseArray editors(AdInfo editor) {
    return editor.ukCmAd;
  }

  /**
   * Reads the shown flag without changing it.
   */
  public static boolean openMoreGameCallback(AdInfo editor) {
    return editor.enabled;
  }
}
