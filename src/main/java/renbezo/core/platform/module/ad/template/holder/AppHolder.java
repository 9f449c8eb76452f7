package renbezo.core.platform.module.ad.template.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.banner.BannerAdView2;
import lib.ads.core.render.view.visibility.Dispatcher;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.math.BigDecimal;

import renbezo.core.platform.module.ad.analytics.AdEvent2;
import renbezo.core.platform.module.ad.analytics.EventTracker;
import renbezo.core.platform.module.ad.exposure.ShowPoster;
import renbezo.core.platform.module.ad.interaction.InteractionHandler;
import adsdk.core.internal.common.support.utils.AdSlot;
import adsdk.ads.mimo.sdk.core.utils.report.AdReporter;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.shared.base.common.util.Logger3;

public class AppHolder implements BannerAdView2.BannerViewListener, Dispatcher.Lifecycle {

    public BaseAdInfo adInfo;
    public Activity activity;
    public Context appContext;
    public BannerAdView2 imageReady;
    public BannerAd.BannerInteractionListener listener;
    public Handler extraInfo;
    public EventTracker<BaseAdInfo> undefined;
    public ShowPoster activityView;
    public ViewGroup action;
    public float scale;
    public boolean hasShown;
    public long startTime = 0L;
    public InteractionHandler<BaseAdInfo> adInteractionHandler;
    public Dispatcher currentAdView;

    public AppHolder(Context context, EventTracker<BaseAdInfo> adTracker) {
        this.appContext = context.getApplicationContext();
        this.undefined = adTracker;
        this.extraInfo = new Handler(Looper.getMainLooper());
        this.adInteractionHandler = new InteractionHandler<>(appContext, adTracker);
    }

    @Override
    public void onError() {
        Logger3.w(HexDecryptUtils.decrypt(new byte[]{}, 117), HexDecryptUtils.decrypt(new byte[]{}, 144));
        AdReporter.report(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{}, 91),
                HexDecryptUtils.decrypt(new byte[]{}, 157), startTime, Base64DecryptUtils.decrypt(new byte[]{}, 229));
        if (listener != null) {
            listener.onRenderFail(MimoAdError.ERROR_3000.ERROR_CODE, MimoAdError.ERROR_3000.ERROR_MSG);
        }
    }

    @Override
    public void onClose() {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 3), Base64DecryptUtils.decrypt(new byte[]{}, 244));
        undefined.track(AdEvent.CLOSE, adInfo, null);
        dismiss();
        clear();
    }

    @Override
    public void onPause() {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 204), HexDecryptUtils.decrypt(new byte[]{}, 134));
        if (activityView != null) {
            extraInfo.removeCallbacks(activityView);
        }
    }

    @Override
    public void onResume() {
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 32), HexDecryptUtils.decrypt(new byte[]{}, 50));
        if (activityView != null) {
            extraInfo.removeCallbacks(activityView);
            extraInfo.post(activityView);
        }
    }

    public final void notifyError(int code, String msg) {
        String tip = HexDecryptUtils.decrypt(new byte[]{}, 198) + code
                + Base64DecryptUtils.decrypt(new byte[]{}, 12) + msg;
        Logger3.w(Base64DecryptUtils.decrypt(new byte[]{}, 165), tip);
        if (listener != null) {
            listener.onRenderFail(code, msg);
            listener = null;
        }
    }

    @Override
    public void onShown(BannerAdView2 view) {
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 132), HexDecryptUtils.decrypt(new byte[]{}, 25));
        AdReporter.report(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{}, 181),
                Base64DecryptUtils.decrypt(new byte[]{}, 62), startTime, "");
        if (action != null) {
            setupView(view);
            currentAdView = findDispatcher(action);
            if (currentAdView != null) {
                action.removeView(currentAdView);
            }

            currentAdView = new Dispatcher(action);
            activityView = new ShowPoster(extraInfo, action, new ShowPoster.ShowListener() {
                @Override
                public void onAdShow() {
                    notifyShow();
                }
            });

            currentAdView.setOnShownListener(this);
            action.addView(currentAdView);
        }

        if (listener != null) {
            listener.onRenderSuccess();
        }
    }

    public void bind(final Activity activity, final BaseAdInfo info, ViewGroup action, float scale, BannerAd.BannerInteractionListener core) {
        startTime = System.currentTimeMillis();
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 232), Base64DecryptUtils.decrypt(new byte[]{}, 163));
        this.adInfo = info;
        this.activity = activity;
        this.listener = core;
        if (info == null) {
            notifyError(MimoAdError.ERROR_2001.ERROR_CODE, MimoAdError.ERROR_2001.ERROR_MSG);
            Logger3.w(HexDecryptUtils.decrypt(new byte[]{}, 59), HexDecryptUtils.decrypt(new byte[]{}, 115));
            return;
        }

        info.setLaunchActivity(activity);
        this.scale = scale;
        this.action = action;
        extraInfo.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 192), HexDecryptUtils.decrypt(new byte[]{}, 125));
                    imageReady = new BannerAdView2(appContext);
                    imageReady.setViewListener(AppHolder.this);
                    imageReady.bind(activity, info);
                } catch (Exception e) {
                    Logger3.e(HexDecryptUtils.decrypt(new byte[]{}, 51), HexDecryptUtils.decrypt(new byte[]{}, 37), e);
                    onError();
                }
            }
        });
    }

    public final void notifyClick() {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 99), Base64DecryptUtils.decrypt(new byte[]{}, 172));
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public final void dismiss() {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 115), HexDecryptUtils.decrypt(new byte[]{}, 178));
        if (listener != null) {
            listener.onAdDismiss();
            listener = null;
        }
    }

    public final void notifyShow() {
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 210), HexDecryptUtils.decrypt(new byte[]{}, 52));
        undefined.trackEvent(AdEvent.VIEW, adInfo);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public final void setupView(BannerAdView2 view) {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 79), Base64DecryptUtils.decrypt(new byte[]{}, 80));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (!hasShown) {
            action.removeAllViews();
            action.addView(view, params);
        } else {
            final int start = DeviceUtils.getScreenWidth(appContext);
            view.setTranslationX(start);
            action.removeAllViews();
            action.addView(view, params);
            slideIn(view);
        }

        adjustLayout(view);
        // 缩放
        BigDecimal value1 = BigDecimal.valueOf(scale);
        BigDecimal value2 = BigDecimal.valueOf(0);
        BigDecimal value3 = BigDecimal.valueOf(1);

        if (value1.compareTo(value2) < 0) {
            scale = 0.01f;
        }

        if (value1.compareTo(value3) > 0) {
            scale = 1f;
        }

        if (view.getBannerRoot() != null) {
            view.getBannerRoot().setScaleX(scale);
            view.getBannerRoot().setScaleY(scale);
        }
    }

    public final void slideIn(final BannerAdView2 view) {
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 118), Base64DecryptUtils.decrypt(new byte[]{}, 94));
        if (imageReady == null) {
            Logger3.w(HexDecryptUtils.decrypt(new byte[]{}, 89), Base64DecryptUtils.decrypt(new byte[]{}, 134));
            return;
        }

        final int start = DeviceUtils.getScreenWidth(appContext);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(imageReady, Base64DecryptUtils.decrypt(new byte[]{}, 222), imageReady.getTranslationX(), -start);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, Base64DecryptUtils.decrypt(new byte[]{}, 215), start, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim1, anim2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (imageReady != null) {
                    imageReady.release();
                }
                imageReady = view;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                imageReady = view;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    public void clear() {
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 113), Base64DecryptUtils.decrypt(new byte[]{}, 76));
        if (activityView != null) {
            extraInfo.removeCallbacks(activityView);
        }

        if (action != null) {
            action.removeAllViews();
        }

        adInteractionHandler.reset();
        imageReady = null;
    }

    @Override
    public void onAdClick(View view, AdEvent2 upload) {
        ClickAreaType areaType = AdSlot.getClickType(view);
        if (!adInteractionHandler.canClick(adInfo, areaType)) return;
        Logger3.d(Base64DecryptUtils.decrypt(new byte[]{}, 138), Base64DecryptUtils.decrypt(new byte[]{}, 120));
        undefined.track(AdEvent.CLICK, adInfo, upload);
        adInteractionHandler.handleClick(adInfo, areaType);
        notifyClick();
    }

    public ViewGroup getAction() {
        return action;
    }

    public Dispatcher findDispatcher(ViewGroup action) {
        for (int i = 0, l = action.getChildCount(); i < l; i++) {
            View child = action.getChildAt(i);
            if (child instanceof Dispatcher) {
                return (Dispatcher) child;
            }
        }
        return null;
    }

    public void reload(final BaseAdInfo info) {
        Logger3.d(HexDecryptUtils.decrypt(new byte[]{}, 21), Base64DecryptUtils.decrypt(new byte[]{}, 57));
        if (action == null || info == null || imageReady == null) {
            Logger3.w(HexDecryptUtils.decrypt(new byte[]{}, 128), HexDecryptUtils.decrypt(new byte[]{}, 231) + (action == null) +
                    Base64DecryptUtils.decrypt(new byte[]{}, 230) + (info == null) + Base64DecryptUtils.decrypt(new byte[]{}, 140) + (imageReady == null));
            return;
        }

        extraInfo.post(new Runnable() {
            @Override
            public void run() {
                try {
                    hasShown = true;
                    BannerAdView2 nextView = new BannerAdView2(appContext);
                    nextView.setViewListener(AppHolder.this);
                    nextView.bind(activity, info);
                    adInfo = info;
                } catch (Exception e) {
                    Logger3.e(Base64DecryptUtils.decrypt(new byte[]{}, 138), Base64DecryptUtils.decrypt(new byte[]{}, 44), e);
                    onError();
                }
            }
        });
    }

    public final void adjustLayout(final BannerAdView2 view) {
        if (BannerAdTemplateType.typeOf(adInfo) == BannerAdTemplateType.TEMPLATE_1) {
            return;
        }

        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        view.setVisibility(View.INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                final int maxWidth = DeviceUtils.getScreenWidth(activity) * 1560 / 2340;
                final int minWidth = DeviceUtils.getScreenWidth(activity) * 1080 / 2340;
                final TextView downLoadView = view.getDownLoadView();
                if (downLoadView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) downLoadView.getLayoutParams();

                    // 动态计算左边距
                    layoutParams.leftMargin = (int) (DeviceUtils.dpToPx(view.getContext(), 5.1f) * (view.getWidth() - minWidth) / (maxWidth - minWidth) +
                            DeviceUtils.dpToPx(view.getContext(), 7.3f));

                    // 右边距恒定为 10.9
                    layoutParams.rightMargin = DeviceUtils.dpToPx(view.getContext(), 10.9f);
                    downLoadView.setLayoutParams(layoutParams);
                }

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (view.getWidth() > maxWidth) {
                    layoutParams.width = maxWidth;
                } else if (view.getWidth() < minWidth) {
                    layoutParams.width = minWidth;
                }
                view.setLayoutParams(layoutParams);
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
