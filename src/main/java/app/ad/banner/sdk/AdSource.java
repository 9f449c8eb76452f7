/*
 * Routes ad requests to per-format agents held in public fields, where a null field means the
 * format is unsupported and requests for it are skipped. Callers pass an AdInfo whose ad type
 * string is matched by loadAD, clearTimeOutAd, closeAD and openAD, each with its own table, to
 * pick an agent and an action. Loading is gated on the optional init agent's inited flag and on a
 * configurable delay, with Scheduler reposting the request until both allow it. Unknown types are
 * reported back through AdInfo.reportError rather than thrown.
 */
package app.ad.banner.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.ad.banner.banner.BaseAgent;
import app.ad.dispatch.Dispatch;
import app.ad.banner.banner.HttpResponse;
import app.ad.banner.banner.InitAgent;
import app.ad.banner.banner.InterstitialAgent;
import app.ad.banner.banner.RewardVideoAgent;
import app.ad.banner.banner.SplashAgent;
import app.ad.banner.view.AdUnit;
import app.ad.sdk.banner.util.Logger2;
import app.ad.sdk.banner.util.Scheduler;

/**
 * Subclasses supply getName and checkAD and fill in whichever agent fields they support; every
 * other hook has an empty or neutral default.
 */
public abstract class AdSource {

    /**
     * Assigned during field initialisation, so a subclass override of getLogTag runs before that
     * subclass's own fields are set and must not depend on them.
     */
    public String TAG = getLogTag();

    /**
     * When non-null and not yet inited, loadAD defers every request and loadAdSource starts
     * initialisation; when null, loading is never gated on initialisation.
     */
    public InitAgent baseInitAgent;

    /**
     * Serves the most ad types, with prefetch, show, close, load and open in dispatchLoad, and
     * most entries in clearTimeOutAd.
     */
    public Dispatch baseMsgAgent;

    /**
     * Used as the banner-style agent by dispatchLoad, closeAD, openAD and clearTimeOutAd despite
     * its type name.
     */
    public HttpResponse baseBannerAgent;

    public InterstitialAgent baseIntersitialAgent;

    public SplashAgent baseSplashAgent;

    public RewardVideoAgent baseRewardVideoAgent;

    public String getLogTag() {
        return AdSource.class.getSimpleName();
    }

    /**
     * No-op hooks for subclasses that must act during the host Application's startup.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application application) {
    }


    public abstract String getName();

    /**
     * Returns true by default; subclasses may override it for per-activity setup.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public abstract void checkAD(final AdInfo adInfo);

    /**
     * Delay in seconds before loads are dispatched; loadAD multiplies it by 1000, and 0 means no
     * delay.
     */
    private int delayLoadAdTime = 0;

    /**
     * Starts initialisation at most while inited is false; the callback overrides nothing, so
     * readiness is observed only through the inited flag that loadAD polls.
     */
    public void loadAdSource(final AdDialogView adDialogView) {
        if (baseInitAgent != null && !baseInitAgent.inited) {
            baseInitAgent.init(adDialogView, new InitAgent.Callback() {

            });
        }
    }

    /**
     * Defers or immediately dispatches a load request depending on init state and delayLoadAdTime.
     */
    public void loadAD(final AdInfo adInfo) {
        Logger2.d(TAG, HexDecryptUtils.decrypt(new byte[]{}, 126) + adInfo.getAdType());

        // Captured once so the deferred runnable dispatches the type read on this call.
        final String adType = adInfo.getAdType();
        // Example: with inited true and delay 3, the post waits 3000 ms and then dispatches; with
        // inited false, it polls every 2000 ms via loadAD until inited becomes true.
        if ((baseInitAgent != null && !baseInitAgent.inited) || delayLoadAdTime != 0) {
            Logger2.d(TAG, adInfo.getLogPrefix() + HexDecryptUtils.decrypt(new byte[]{}, 103) + adInfo.getAdType());
            // retry after 2 s while the init agent is not ready, else after the configured delay
            Scheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Once ready it calls dispatchLoad directly, not loadAD, so a nonzero delay
                    // does not cause another repost; if init finishes during a 2 s poll, the
                    // configured delay is not applied after it.
                    if (baseInitAgent == null || baseInitAgent.inited) {
                        dispatchLoad(adType, adInfo);
                    } else {
                        loadAD(adInfo);
                    }
                }
            }, baseInitAgent == null || baseInitAgent.inited ? delayLoadAdTime * 1000 : 2000);
            // Returning here keeps the request from also being dispatched synchronously.
            return;
        }
        dispatchLoad(adType, adInfo);

    }

    /**
     * Maps a load-style ad type to one agent call, skipping silently when that agent is null.
     */
    private void dispatchLoad(String adType, AdInfo adInfo) {
        // match the ad type by hash first, then by value
        int typeIndex = -1;
        // A null adType throws here; a string whose hash matches but value differs leaves
        // typeIndex at -1 and falls to the error branch.
        switch (adType.hashCode()) {
            case -1643404568:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 175)))
                    typeIndex = 0;
                break;
            case -1396342996:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 177)))
                    typeIndex = 1;
                break;
            case -985760068:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 52)))
                    typeIndex = 2;
                break;
            case -895866265:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 22)))
                    typeIndex = 3;
                break;
            case 108417:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 126)))
                    typeIndex = 4;
                break;
            case 3091780:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 37)))
                    typeIndex = 5;
                break;
            case 3226745:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 229)))
                    typeIndex = 6;
                break;
            case 112202875:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 112)))
                    typeIndex = 7;
                break;
            case 115328330:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 141)))
                    typeIndex = 8;
                break;
            case 433879839:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 113)))
                    typeIndex = 9;
                break;
            case 797318756:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 143)))
                    typeIndex = 10;
                break;
            default:
                break;
        }
        // Several types act on baseMsgAgent with different verbs, so the index, not the agent,
        // decides the action.
        switch (typeIndex) {
            case 0:
                if (baseMsgAgent != null)
                    baseMsgAgent.prefetch(adInfo);
                break;
            case 1:
                if (baseBannerAgent != null)
                    baseBannerAgent.load(adInfo);
                break;
            case 2:
                if (baseIntersitialAgent != null)
                    baseIntersitialAgent.load(adInfo);
                break;
            case 3:
                if (baseSplashAgent != null)
                    baseSplashAgent.load(adInfo);
                break;
            case 4:
                if (baseMsgAgent != null)
                    baseMsgAgent.show(adInfo);
                break;
            case 5:
                if (baseMsgAgent != null)
                    baseMsgAgent.close(adInfo);
                break;
            // Two distinct type strings share the same load call on baseMsgAgent.
            case 6:
            case 10:
                if (baseMsgAgent != null)
                    baseMsgAgent.load(adInfo);
                break;
            case 7:
                if (baseRewardVideoAgent != null)
                    baseRewardVideoAgent.load(adInfo);
                break;
            case 8:
                if (baseMsgAgent != null)
                    baseMsgAgent.open(adInfo);
                break;
            case 9:
                if (baseIntersitialAgent != null)
                    baseIntersitialAgent.prefetch(adInfo);
                break;
            default:
                // Reached only for unmatched types; a matched type with a null agent is ignored
                // without an error.
                adInfo.reportError("", Base64DecryptUtils.decrypt(new byte[]{}, 209));
                break;
        }
    }

    /**
     * Asks the agent owning this ad type to drop its timeout for the ad's id, using a wider type
     * table than dispatchLoad.
     */
    public void clearTimeOutAd(final AdInfo adInfo) {
        Logger2.d(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 66) + adInfo.getAdType());
        String adType = adInfo.getAdType();
        int typeIndex = -1;
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 8)))
                    typeIndex = 0;
                break;
            case -1733298371:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 46)))
                    typeIndex = 1;
                break;
            case -1396342996:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 73)))
                    typeIndex = 2;
                break;
            case -985760068:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 139)))
                    typeIndex = 3;
                break;
            case -895866265:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 174)))
                    typeIndex = 4;
                break;
            case 108417:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 223)))
                    typeIndex = 5;
                break;
            case 3091780:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 148)))
                    typeIndex = 6;
                break;
            case 3226745:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 149)))
                    typeIndex = 7;
                break;
            case 112202875:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 72)))
                    typeIndex = 8;
                break;
            case 115328330:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 221)))
                    typeIndex = 9;
                break;
            case 433879839:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 139)))
                    typeIndex = 10;
                break;
            case 797318756:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 7)))
                    typeIndex = 11;
                break;
            case 2027751386:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 237)))
                    typeIndex = 12;
                break;
            default:
                break;
        }
        // Every agent field is a BaseAgent here, so one clearTimeOut call serves all formats once
        // the owner is chosen.
        BaseAgent agent;
        switch (typeIndex) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                agent = baseMsgAgent;
                break;
            case 2:
                agent = baseBannerAgent;
                break;
            case 3:
            case 10:
                agent = baseIntersitialAgent;
                break;
            case 4:
                agent = baseSplashAgent;
                break;
            case 8:
                agent = baseRewardVideoAgent;
                break;
            default:
                // Returns so an unknown type never reaches the null check or clearTimeOut.
                adInfo.reportError("", Base64DecryptUtils.decrypt(new byte[]{}, 170));
                return;
        }
        // A known type with no agent configured is silently ignored.
        if (agent == null)
            return;
        agent.clearTimeOut(adInfo.getAdId());
    }

    /**
     * Empty by default; a subclass that supports a combined load-and-show flow overrides it.
     */
    public void loadAndShowAD(final AdInfo adInfo) {
    }

    /**
     * Hands the init agent to the splash agent before opening, so it sees the current
     * baseInitAgent even if it was assigned after construction.
     */
    public void openSplash(String adName, String adType, String splashOptimizationScheme, String adId) {
        if (baseSplashAgent != null) {
            baseSplashAgent.initAgent = baseInitAgent;
            baseSplashAgent.open(adName, adType, splashOptimizationScheme, adId);
        } else {
            // Only logs a warning; the caller gets no error callback when no splash agent exists.
            Logger2.w(TAG, HexDecryptUtils.decrypt(new byte[]{}, 17));
        }
    }

    /**
     * Closes the ad for the five types that support closing; baseMsgAgent is never closed here.
     */
    public void closeAD(final AdInfo adInfo) {
        Logger2.d(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 190) + adInfo.getAdType());
        String adType = adInfo.getAdType();
        int typeIndex = -1;
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 62)))
                    typeIndex = 0;
                break;
            case -985760068:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 211)))
                    typeIndex = 1;
                break;
            case -895866265:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 248)))
                    typeIndex = 2;
                break;
            case 112202875:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 163)))
                    typeIndex = 3;
                break;
            case 433879839:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 247)))
                    typeIndex = 4;
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
                if (baseBannerAgent != null)
                    baseBannerAgent.close(adInfo);
                break;
            case 1:
                if (baseIntersitialAgent != null)
                    baseIntersitialAgent.close(adInfo);
                break;
            case 2:
                // The splash close takes no AdInfo, so which splash gets closed is decided by the
                // agent itself.
                if (baseSplashAgent != null)
                    baseSplashAgent.close();
                break;

            case 3:
                if (baseRewardVideoAgent != null)
                    baseRewardVideoAgent.close(adInfo);
                break;
            case 4:
                // Same interstitial agent as type 1, but this type closes the prefetched ad
                // instead.
                if (baseIntersitialAgent != null)
                    baseIntersitialAgent.closePrefetched(adInfo);
                break;
            default:
                // Also reached for types that dispatchLoad accepts but this table does not list.
                adInfo.reportError("", Base64DecryptUtils.decrypt(new byte[]{}, 181));
                break;
        }
    }

    /**
     * Returns null unless a subclass provides native ads, so callers must check for null.
     */
    public AdUnit getNativeAd(final AdInfo adInfo) {
        return null;
    }

    /**
     * Lifecycle hooks that do nothing by default; subclasses forward them to their agents as
     * needed.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows a loaded ad, passing adResult only to the splash and banner-style agents.
     */
    public void openAD(final AdInfo adInfo, final AdResult adResult) {
        Logger2.d(TAG, HexDecryptUtils.decrypt(new byte[]{}, 28) + adInfo.getAdType());

        String adType = adInfo.getAdType();
        int typeIndex = -1;
        switch (adType.hashCode()) {
            case -1643404568:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 178)))
                    typeIndex = 0;
                break;
            case -1396342996:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 45)))
                    typeIndex = 1;
                break;
            case -985760068:
                if (adType.equals(Base64DecryptUtils.decrypt(new byte[]{}, 193)))
                    typeIndex = 2;
                break;
            case -895866265:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 245)))
                    typeIndex = 3;
                break;
            case 112202875:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 132)))
                    typeIndex = 4;
                break;
            case 433879839:
                if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 14)))
                    typeIndex = 5;
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
                // this type is opened elsewhere
                break;
            case 4:
                // Reading the field once into a local keeps the null check and the call on the
                // same reference.
                RewardVideoAgent rewardVideoAgent = baseRewardVideoAgent;
                if (rewardVideoAgent != null)
                    rewardVideoAgent.open(adInfo);
                break;

            case 3:
                SplashAgent splashAgent = baseSplashAgent;
                if (splashAgent != null)
                    splashAgent.show(adInfo, adResult);
                break;

            case 2:
                InterstitialAgent player = baseIntersitialAgent;
                if (player != null)
                    player.show(adInfo);
                break;
            case 1:
                HttpResponse bannerAgent = baseBannerAgent;
                if (bannerAgent != null)
                    bannerAgent.open(adInfo, adResult);
                break;
            // Uses the same interstitial agent as type 2 but shows its prefetched ad.
            case 5:
                InterstitialAgent interstitialPlayer = baseIntersitialAgent;
                if (interstitialPlayer != null)
                    interstitialPlayer.showPrefetched(adInfo);
                break;
            default:
                // Type index 0 is matched but does nothing, so it never reaches this error.
                adInfo.reportError("", HexDecryptUtils.decrypt(new byte[]{}, 232));
                break;
        }
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * Not validated; any nonzero value, including a negative one, makes loadAD defer through the
     * Scheduler.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }
}
