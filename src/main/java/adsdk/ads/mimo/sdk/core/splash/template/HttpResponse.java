package adsdk.ads.mimo.sdk.core.splash.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bumptech.glide.Glide;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.ad.splash.SplashAdTemplateType;
import com.miui.zeus.mimo.sdk.ad.splash.view.SplashSkipCountDownView;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import adsdk.ads.mimo.sdk.core.anim.ButtonAnimator;
import adsdk.ads.mimo.sdk.core.click.AdHolder;
import adsdk.ads.mimo.sdk.core.common.AbstractApiRequest;
import adsdk.ads.mimo.sdk.core.common.AdInfoCache;
import adsdk.ads.mimo.sdk.core.tracker.CacheManager;
import adsdk.core.internal.common.support.utils.AdEvent2;
import adsdk.core.internal.common.support.utils.AdSlot;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.internal.common.support.utils.CodeLookup;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.ads.mimo.sdk.core.utils.MainThreadRunner;
import adsdk.ads.mimo.sdk.core.utils.SdkConstants;
import adsdk.ads.mimo.sdk.core.utils.report.AdReporter;
import adsdk.ads.mimo.sdk.core.utils.task.TimedRunnable;
import ad.core.support.holder.activity.ActivityHolder;

public class HttpResponse {
    public static final int getAdKey = (SdkConstants.MAX_SIZE / 4);
    public AdHolder<BaseAdInfo> adInfo;
    public CacheManager<BaseAdInfo> cacheManager;
    public ViewGroup adData;
    public AbstractApiRequest adKey;
    public long container;
    public EventRecordRelativeLayout adItems;
    public BaseAdInfo cache;
    public SplashAdTemplateType childViews;
    public SplashAd.SplashAdListener failureCount;
    public int busy;
    public static final int delayMillis = (SdkConstants.MAX_SIZE * 5);
    public Runnable rootView;
    public ButtonAnimator animator;

    public HttpResponse() {
        this.busy = 5;
        this.adKey = new AbstractApiRequest();
        // Dismisses the splash when it has been shown for too long
        this.rootView = new TimedRunnable(Base64DecryptUtils.decrypt(new byte[]{}, 219), Base64DecryptUtils.decrypt(new byte[]{}, 106)) {
            @Override
            public void execute() throws Exception {
                HttpResponse.this.dismiss();
            }
        };
        Context context = AppContextHolder.getContext();
        this.cacheManager = new CacheManager<>(context, Base64DecryptUtils.decrypt(new byte[]{}, 243));
        this.adInfo = new AdHolder<>(context, this.cacheManager);
    }

    public final void onEvent(AdEvent event) {
        Logger3.logFormat(HexDecryptUtils.decrypt(new byte[]{}, 137), new Object[]{});
        if (event == AdEvent.CLICK) {
            this.cacheManager.trackWithViewInfo(event, this.cache, this.adItems.getViewEventInfo());
        } else {
            this.cacheManager.track(event, this.cache);
        }
    }

    public final void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final void onAdClicked() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 47), Base64DecryptUtils.decrypt(new byte[]{}, 12));
        if (this.failureCount != null) {
            this.failureCount.onAdClick();
        }
        dismiss();
    }

    public final View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ClickAreaType lookup = AdSlot.getClickType(view);
                if (HttpResponse.this.adInfo.isClickable(HttpResponse.this.cache, lookup)) {
                    Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 135), Base64DecryptUtils.decrypt(new byte[]{}, 249));
                    HttpResponse.this.onEvent(AdEvent.CLICK);
                    HttpResponse.this.adInfo.reportClick(HttpResponse.this.cache, lookup);
                    HttpResponse.this.onAdClicked();
                }
            }
        };
    }

    public void destroy() {
        if (this.adInfo != null) {
            this.adInfo.destroy();
        }
        if (this.adData != null) {
            this.adData.removeAllViews();
        }
        cancelTimeout();
        this.adKey.release();
    }

    public void showAd(BaseAdInfo cache, ViewGroup adData, SplashAd.SplashAdListener listener) {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 24), Base64DecryptUtils.decrypt(new byte[]{}, 188));
        this.failureCount = listener;
        if (cache == null || adData == null) {
            Logger3.warn(HexDecryptUtils.decrypt(new byte[]{}, 127), Base64DecryptUtils.decrypt(new byte[]{}, 126) + (cache == null) + HexDecryptUtils.decrypt(new byte[]{}, 70) + (adData == null));
            notifyFailure(MimoAdError.ERROR_3001);
            return;
        }
        String imgLocalPath = cache.getImgLocalPath();
        if (TextUtils.isEmpty(imgLocalPath)) {
            notifyFailure(MimoAdError.ERROR_3000);
            return;
        }
        this.container = System.currentTimeMillis();
        this.childViews = SplashAdTemplateType.typeOf(AdEvent2.findActivity(adData));
        this.adData = adData;
        this.cache = cache;
        cache.setLaunchActivity(ActivityHolder.getInstance().getActivity());
        final String str = imgLocalPath;
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpResponse.this.adItems = (EventRecordRelativeLayout) AdSlot.inflateView(HttpResponse.this.adData.getContext(), HttpResponse.this.childViews.getLayoutId());
                    HttpResponse.this.adData.addView(HttpResponse.this.adItems);
                    ImageView imageView = (ImageView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{88, 106, 100, 97, 78, 87, 111, 90, 97, 81, 86, 107, 70, 51, 56, 103, 81, 105, 78, 65, 75, 48, 119, 43, 85, 83, 82, 75, 76, 103, 61, 61, 10}, 51)), ClickAreaType.TYPE_PICTURE);
                    TextView textView = (TextView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 158)), ClickAreaType.TYPE_ADMARK);
                    TextView textView2 = (TextView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{}, 202)), ClickAreaType.TYPE_BRAND);
                    TextView textView3 = (TextView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{}, 179)), ClickAreaType.TYPE_SUMMARY);
                    ViewGroup viewGroup = (ViewGroup) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 168)), ClickAreaType.TYPE_OTHER);
                    TextView textView4 = (TextView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{}, 240)), ClickAreaType.TYPE_BUTTON);
                    MimoTemplateFiveElementsView fiveElementsView = (MimoTemplateFiveElementsView) AdSlot.findView(HttpResponse.this.adItems, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{}, 75)));
                    final SplashSkipCountDownView splashSkipCountDownView = (SplashSkipCountDownView) AdSlot.findChildView(HttpResponse.this.adItems, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 238)), ClickAreaType.TYPE_COUNTDOWN);
                    if (imageView != null) {
                        Glide.with(HttpResponse.this.adData.getContext()).load(str).into(imageView);
                    }
                    if (textView != null) {
                        textView.setText(HttpResponse.this.cache.getAdMarkSpannable());
                    }
                    if (textView2 != null) {
                        textView2.setText(HttpResponse.this.cache.getTemplateAppName());
                    }
                    if (textView3 != null) {
                        textView3.setText(HttpResponse.this.cache.getSummary());
                    }
                    if (textView4 != null) {
                        textView4.setText(HttpResponse.this.cache.getButtonName());
                        HttpResponse.this.dismissView(textView4);
                    }
                    if (splashSkipCountDownView != null) {
                        splashSkipCountDownView.setCountDown(String.valueOf(HttpResponse.this.busy));
                    }
                    if (fiveElementsView != null) {
                        fiveElementsView.setTextColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 202)));
                        fiveElementsView.a(null, HttpResponse.this.cache.getAppDeveloper(), HttpResponse.this.cache.getAppVersion(), HttpResponse.this.cache.getAppPrivacy(), HttpResponse.this.cache.getAppPermission(), true, true);
                        fiveElementsView.setVisibility(!HttpResponse.this.cache.isUseAppElements() ? 8 : 0);
                        fiveElementsView.setOnItemClickListener(new MimoTemplateFiveElementsView.g() {
                            @Override
                            public void a(View view, String str) {
                                HttpResponse.this.openWebView(str);
                            }

                            @Override
                            public void b(View view, String str) {
                                HttpResponse.this.openWebView(str);
                            }
                        });
                    }
                    HttpResponse.this.setClickListener(imageView, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(textView, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(textView2, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(textView3, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(viewGroup, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(textView4, HttpResponse.this.createClickListener());
                    HttpResponse.this.setClickListener(splashSkipCountDownView, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HttpResponse.this.onEvent(AdEvent.CLOSE);
                            HttpResponse.this.dismiss();
                        }
                    });
                    // Ticks the skip countdown once per second
                    HttpResponse.this.adKey.postDelayed(1000L, 1000L, new Runnable() {
                        @Override
                        public void run() {
                            if (HttpResponse.this.busy <= 0) {
                                HttpResponse.this.busy = 0;
                            }
                            if (splashSkipCountDownView != null) {
                                splashSkipCountDownView.setCountDown(String.valueOf(HttpResponse.this.busy));
                            }
                            HttpResponse.this.busy--;
                        }
                    });
                    HttpResponse.this.showWithAnimation(HttpResponse.this.adData);
                    HttpResponse.this.onEvent(AdEvent.VIEW);
                    HttpResponse.this.onAdShown();
                } catch (Exception e) {
                    Logger3.error(Base64DecryptUtils.decrypt(new byte[]{}, 50), HexDecryptUtils.decrypt(new byte[]{}, 65), e);
                    HttpResponse.this.notifyFailure(MimoAdError.ERROR_3001);
                    if (HttpResponse.this.failureCount != null) {
                        HttpResponse.this.failureCount.onAdRenderFailed();
                    }
                }
            }
        });
    }

    public final void openWebView(final String str) {
        try {
            if (!TextUtils.isEmpty(str) && this.adData != null) {
                Activity activity = AdEvent2.findActivity(this.adData);
                if (activity != null && !AdEvent2.isActivityGone(activity)) {
                    AdInfoCache.put(this.cache.getId(), this.cache);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.setFlags(268435456);
                    intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 30), this.cache.getId());
                    intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 42), str);
                    intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 147), Base64DecryptUtils.decrypt(new byte[]{}, 251));
                    activity.startActivity(intent);
                    Logger3.info(Base64DecryptUtils.decrypt(new byte[]{}, 103), Base64DecryptUtils.decrypt(new byte[]{}, 9));
                }
            }
        } catch (Exception e) {
            Logger3.error(HexDecryptUtils.decrypt(new byte[]{}, 126), Base64DecryptUtils.decrypt(new byte[]{}, 240), e);
        }
    }

    public final void dismissWithAnimation() {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 69), Base64DecryptUtils.decrypt(new byte[]{}, 234));
        cancelTimeout();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(getAdKey);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                HttpResponse.this.adData.removeAllViews();
                HttpResponse.this.adData.setVisibility(8);
                HttpResponse.this.adKey.release();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.adData.startAnimation(alphaAnimation);
    }

    public final void dismiss() {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 58), Base64DecryptUtils.decrypt(new byte[]{}, 218));
        dismissWithAnimation();
        if (this.failureCount != null) {
            this.failureCount.onAdDismissed();
        }
    }

    public final void showWithAnimation(View view) {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 172), Base64DecryptUtils.decrypt(new byte[]{}, 20));
        startCountdown();
        this.adData.setVisibility(0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(getAdKey);
        view.startAnimation(alphaAnimation);
    }

    public final void onAdShown() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 96), Base64DecryptUtils.decrypt(new byte[]{}, 208));
        AdReporter.report(this.cache.getUpId(), this.cache, HexDecryptUtils.decrypt(new byte[]{}, 158), HexDecryptUtils.decrypt(new byte[]{}, 209), this.container, "");
        if (this.failureCount != null) {
            this.failureCount.onAdShow();
        }
    }

    public final void dismissView(View view) {
        if (view != null) {
            if (this.animator != null && this.animator.isShowing()) {
                this.animator.destroy();
            }
            if (this.animator == null) {
                this.animator = new ButtonAnimator(false);
            }
            this.animator.showFrame(view);
            this.animator.startFrame();
        }
    }

    public final void cancelTimeout() {
        AppContextHolder.getMainHandler().removeCallbacks(this.rootView);
    }

    public final void startCountdown() {
        AppContextHolder.getMainHandler().postDelayed(this.rootView, delayMillis);
    }

    public final void notifyFailure(MimoAdError mimoAdError) {
        Logger3.warn(Base64DecryptUtils.decrypt(new byte[]{}, 113), Base64DecryptUtils.decrypt(new byte[]{}, 84) + mimoAdError.ERROR_CODE + HexDecryptUtils.decrypt(new byte[]{}, 217) + mimoAdError.ERROR_MSG);
        // The ad info is not set yet when showAd fails before storing it
        if (this.cache != null) {
            AdReporter.report(this.cache.getUpId(), this.cache, Base64DecryptUtils.decrypt(new byte[]{}, 61), Base64DecryptUtils.decrypt(new byte[]{}, 210), this.container, Base64DecryptUtils.decrypt(new byte[]{}, 43));
        }
        if (this.failureCount != null) {
            this.failureCount.onAdLoadFailed(mimoAdError.ERROR_CODE, mimoAdError.ERROR_MSG);
        }
    }
}
