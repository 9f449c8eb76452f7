/*
 * Wraps the mediation SDK's reward video ad. loadAd builds a config sized for the screen
 * orientation and, on success, caches the loaded ad in the map keyed by slot id. showAd looks up
 * that cached ad, attaches a listener that forwards events to the slot's report methods, and plays
 * the ad in the current activity; completion or reward sets the shared flag. On close, releaseAd
 * reports closed or failure from that flag and drops the cached ad, so a slot must be loaded again
 * before its next show.
 */
package ad.feed.mediation;

import android.app.Activity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ad.core.api.report.show.ShowTracker;
import app.ad.banner.AdHost;
import app.ad.banner.AdSlot;
import ad.core.support.holder.activity.ActivityHolder;
import ad.core.support.holder.config.ConfigHolder;
import ad.core.support.log.writer.Logger2;

public class OrderRecord {
    // set once the current video has earned its reward
    public boolean adInfo;
    // prefix for log messages
    public String tPrefix = Base64DecryptUtils.decrypt(new byte[]{}, 46);
    // loaded reward videos by slot id
    public HashMap<Integer, MMRewardVideoAd> enabled = new HashMap<>();

    /**
     * Ends a show for the slot. It reports a close only if completion or reward set the flag
     * during this show, and a failure otherwise. It then clears the slot state and evicts the
     * slot's cached ad. A null slot is ignored.
     */
    public void releaseAd(final AdSlot slot) {
        if (slot != null) {
            if (adInfo) {
                slot.reportClosed();
            } else {
                slot.reportFailure(Base64DecryptUtils.decrypt(new byte[]{}, 196), HexDecryptUtils.decrypt(new byte[]{}, 14), "", "");
            }
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 8), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 221) + adInfo);
            slot.clearState();

            if (enabled != null && enabled.size() > 0) {
                // Entries are removed through the iterator so the map can change during the walk;
                // each key unboxes to int for comparison with the slot id.
                Iterator<Map.Entry<Integer, MMRewardVideoAd>> iter = enabled.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, MMRewardVideoAd> entry = iter.next();
                    if (entry.getKey() == (slot.getSlotId())) {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Destroys the slot's cached ad but keeps its key mapped to null, so a later showAd finds no
     * ad and reports failure. Any exception is swallowed, including the one a null slot raises at
     * getSlotId.
     */
    public void destroyAd(final AdSlot slot) {
        try {
            final int slotId = slot.getSlotId();
            MMRewardVideoAd rewardAd = enabled.get(slotId);
            if (rewardAd != null) {
                enabled.put(slotId, null);
                rewardAd.destroy();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Requests a reward video for the slot's ad unit. Without an activity it reports failure and
     * returns before creating the ad. The outcome arrives only through the listener below.
     */
    public void loadAd(final AdSlot slot) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (activity == null) {
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 58), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 49));
            slot.reportFailure(HexDecryptUtils.decrypt(new byte[]{}, 2), HexDecryptUtils.decrypt(new byte[]{}, 42), "", "");
            return;
        }
        final MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(activity.getApplication(), slot.getAdUnitId());
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 126), tPrefix + HexDecryptUtils.decrypt(new byte[]{}, 96));

        // The 1080x1920 size set here is a portrait default; both orientation branches below
        // overwrite width and height.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;  // 期望的视频宽高
        adConfig.rewardCount = 5;
        adConfig.rewardName = Base64DecryptUtils.decrypt(new byte[]{}, 248);
        adConfig.userId = Base64DecryptUtils.decrypt(new byte[]{}, 171);

        // orientation 0 means landscape
        boolean isHorizontalScreen = ConfigHolder.getInstance().getOrientation() == 0;
        // Orientation 0 swaps the sizes, so image and view become 1920 wide by 1080 high; any
        // other value takes the portrait branch at 1080 by 1920.
        if (isHorizontalScreen) {
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;  // HORIZONTAL 横屏视频；VERTICAL 竖屏视频
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.viewWidth = 1920;  // view 尺寸
            adConfig.viewHeight = 1080; // view 尺寸
        } else {
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL; // 竖屏视频
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;  // view 尺寸
            adConfig.viewHeight = 1920; // view 尺寸
        }
        adConfig.setRewardVideoActivity(activity);
        rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // The error code, external code and message go to both the log and the slot's
                // load-error report, and nothing is cached.
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 99), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 124)+error.errorCode+Base64DecryptUtils.decrypt(new byte[]{}, 197)+error.externalErrorCode+HexDecryptUtils.decrypt(new byte[]{}, 97)+error.errorMessage);
                slot.reportLoadError(HexDecryptUtils.decrypt(new byte[]{}, 174), "", "" + error.errorCode, HexDecryptUtils.decrypt(new byte[]{}, 182)+error.externalErrorCode+HexDecryptUtils.decrypt(new byte[]{}, 236)+error.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 43), tPrefix + HexDecryptUtils.decrypt(new byte[]{}, 194));
                // The ad is cached before the slot is told it loaded, so its id already maps to
                // this ad when those callbacks run. A second load for the same slot replaces the
                // earlier entry.
                enabled.put(slot.getSlotId(), mmRewardVideoAd);
                slot.onLoaded();
                slot.reportLoaded();
            }
        });
    }

    /**
     * Plays the cached ad for the slot in the current activity. A missing activity or a missing
     * cached ad (never loaded, released or destroyed) ends in a failure report without a show.
     */
    public void showAd(final AdSlot slot, AdHost host) {
        MMRewardVideoAd rewardVideoAd = enabled.get(slot.getSlotId());
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity == null) {
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 134), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 32));
            slot.reportFailure(HexDecryptUtils.decrypt(new byte[]{}, 8), HexDecryptUtils.decrypt(new byte[]{}, 163), "", "");
            return;
        }
        if (rewardVideoAd != null) {
            // One flag serves every slot, so it is reset before each show. Without the reset, a
            // reward from an earlier show would make this show report a close.
            adInfo = false;
            rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 13), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 202));
                    slot.reportShown();
                    ShowTracker.markShown(slot);
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                    Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 34), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 233)+error.errorCode+HexDecryptUtils.decrypt(new byte[]{}, 25)+error.externalErrorCode+HexDecryptUtils.decrypt(new byte[]{}, 73)+error.errorMessage);
                    slot.reportFailure(Base64DecryptUtils.decrypt(new byte[]{}, 37), "", "" + error.errorCode, Base64DecryptUtils.decrypt(new byte[]{}, 233)+error.externalErrorCode+HexDecryptUtils.decrypt(new byte[]{}, 103)+error.errorMessage);
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 1), tPrefix + HexDecryptUtils.decrypt(new byte[]{}, 100));
                    // Completing the video counts as earning the reward, just as onAdReward does,
                    // so a later close reports closed.
                    adInfo = true;
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    // A skip only logs and leaves the flag unchanged, so closing after a skip with
                    // no reward reports failure.
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 32), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 74));
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 63), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 106));
                    slot.reportClick();
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward rewardInfo) {
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 181), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 90));
                    adInfo = true;
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 81), tPrefix + HexDecryptUtils.decrypt(new byte[]{}, 10));
                    // Closing runs releaseAd, which picks close or failure from the flag and
                    // evicts the ad.
                    releaseAd(slot);
                }
            });
            rewardVideoAd.showAd(activity);
        } else {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 143), tPrefix + Base64DecryptUtils.decrypt(new byte[]{}, 128));
            slot.reportFailure(Base64DecryptUtils.decrypt(new byte[]{}, 84), HexDecryptUtils.decrypt(new byte[]{}, 47), "", "");
        }
    }

    /**
     * Returns true for any arguments, including none.
     */
    public boolean isSupported(String... params) {
        return true;
    }
}
