package ad.feed.mediation.loader;

import android.app.Activity;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import ad.core.common.runtime.context.ContextHolder;
import ad.core.common.util.tools.AdManager;
import ad.core.common.util.tools.AdSource;
import ad.core.common.util.tools.Logger2;
import ad.core.common.util.tools.ScreenSize;
import ad.core.common.util.view.BannerSize;
import ad.core.common.util.view.ViewUtils;
import app.ad.banner.AdHost;
import app.ad.banner.AdSlot;
import ad.core.model.slot.stats.show.AdModel;

public class BannerAdManager {
    public SparseArray<MMAdBanner> banners = new SparseArray<>();
    public SparseArray<FrameLayout> layouts = new SparseArray<>();
    public SparseArray<AdSlot> slots = new SparseArray<>();
    public int adCount;

    public static SparseArray getSlots(BannerAdManager manager) {
        return manager.slots;
    }

    public boolean initialize(String... args) {
        // 取屏幕宽高中较小的一边
        ScreenSize size = AdSource.getInstance(ContextHolder.getContext().getApplication());
        adCount = size.getWidth();
        if (adCount > size.getHeight()) {
            adCount = size.getHeight();
        }
        return true;
    }

    public int delay = 0;

    public static void adInfo(BannerAdManager manager, AdSlot slot, MMBannerAd ad) {
        manager.showAd(slot, ad);
    }

    public final void showAd(AdSlot slot, MMBannerAd ad) {
        //将Banner广告显示在容器中
        ad.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdRenderFail(int code, String msg) {
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 52),
                        HexDecryptUtils.decrypt(new byte[]{}, 245));
                slot.report(HexDecryptUtils.decrypt(new byte[]{}, 168), "", code + "", msg);
                slot.setReady();
            }

            @Override
            public void onAdShow() {
                slot.markShown();
                AdModel.track(slot);
                for (int i = 0; i < slots.size(); i++) {
                    int key = slots.keyAt(i);
                    AdSlot adSlot = slots.get(key);
                    if (adSlot.getSlotId() == slot.getSlotId()) {
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 47),
                                HexDecryptUtils.decrypt(new byte[]{}, 153) + key);
                        pushSlot(adSlot);
                    }
                }
                slots.clear();
                slot.finish();
            }

            @Override
            public void onAdDismissed() {
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 58),
                        HexDecryptUtils.decrypt(new byte[]{}, 59));
                slot.setReady();
            }

            @Override
            public void onAdClicked() {
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 200),
                        HexDecryptUtils.decrypt(new byte[]{}, 144));
                slot.recordClick();
            }
        });
    }

    public void recycleBanners() {
        for (int i = banners.size() - 1; i >= 0; i--) {
            int key = banners.keyAt(i);
            banners.remove(key);
            FrameLayout frameLayout = layouts.get(key);
            if (frameLayout != null) {
                ViewUtils.removeView(frameLayout);
                layouts.remove(key);
            }
        }
    }

    public void pushSlot(AdSlot slot) {
        recycleBanners();
        if (slot == null) return;
        if (banners.get(slot.getSlotId()) != null) {
            banners.remove(slot.getSlotId());
        }
        slots.put(slot.getSlotId(), slot);
        slot.setReady();
    }

    public void removeSlot(AdSlot adSlot) {
        try {
            int key = adSlot.getSlotId();
            banners.remove(key);
            FrameLayout frameLayout = layouts.get(key);
            if (frameLayout != null) {
                ViewUtils.removeView(frameLayout);
                layouts.remove(key);
            }
            slots.remove(key);
        } catch (Exception e) {
        }
    }

    public void closeAd(AdSlot slot) {
        slot.destroy();
    }

    public void cache(AdSlot slot, AdHost host) {
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 170),
                Base64DecryptUtils.decrypt(new byte[]{}, 18));
        AdManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner(slot, host);
            }
        }, delay);
    }

    public void loadBanner(AdSlot slot, AdHost host) {
        Activity activity = host.getActivity();
        if (activity == null) {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 252),
                    Base64DecryptUtils.decrypt(new byte[]{}, 227));
            slot.report(Base64DecryptUtils.decrypt(new byte[]{}, 44),
                    Base64DecryptUtils.decrypt(new byte[]{}, 184), "", "");
            return;
        }

        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 177),
                HexDecryptUtils.decrypt(new byte[]{}, 234));

        MMAdConfig builder = new MMAdConfig();
        FrameLayout view = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);
        host.addView(view, Base64DecryptUtils.decrypt(new byte[]{}, 247));

        builder.supportDeeplink = true; //Banner广告是否支持DeepLink
        builder.imageWidth = 640;
        builder.imageHeight = 100;
        builder.viewWidth = BannerSize.getBannerHeight(activity, this.adCount);
        builder.viewHeight = builder.viewWidth * 54 / 360;
        builder.setBannerContainer(view);
        builder.setBannerActivity(activity);

        MMAdBanner mAdBanner = new MMAdBanner(activity, slot.getPlacementId());
        mAdBanner.onCreate();
        mAdBanner.load(builder, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                String errorMsg = Base64DecryptUtils.decrypt(new byte[]{}, 156) + error.errorCode
                        + Base64DecryptUtils.decrypt(new byte[]{}, 196) + error.externalErrorCode
                        + Base64DecryptUtils.decrypt(new byte[]{}, 153) + error.errorMessage;
                Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 36), errorMsg);
                slot.report(HexDecryptUtils.decrypt(new byte[]{}, 95), "", error.errorCode + "",
                        HexDecryptUtils.decrypt(new byte[]{}, 12) + error.externalErrorCode
                                + Base64DecryptUtils.decrypt(new byte[]{}, 152) + error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                slot.onLoaded();
                slots.put(slot.getSlotId(), slot);
                if (slot.getState() == AdSlot.STATE_READY) {
                    if (list != null && list.size() > 0) {
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 25),
                                HexDecryptUtils.decrypt(new byte[]{}, 191));
                        adInfo(BannerAdManager.this, slot, list.get(0));
                    } else {
                        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 199),
                                Base64DecryptUtils.decrypt(new byte[]{}, 127));
                        slot.report(HexDecryptUtils.decrypt(new byte[]{}, 217),
                                Base64DecryptUtils.decrypt(new byte[]{}, 233), "", "");
                    }
                } else {
                    slot.report(Base64DecryptUtils.decrypt(new byte[]{}, 164),
                            Base64DecryptUtils.decrypt(new byte[]{}, 55), "", "");
                }
            }
        });

        banners.put(slot.getSlotId(), mAdBanner);
        layouts.put(slot.getSlotId(), view);
    }
}
