package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bumptech.glide.Glide;
import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import static adsdk.core.internal.common.support.utils.AdEvent2.isActivityGone;

import adsdk.ads.mimo.sdk.core.anim.ButtonAnimator;
import adsdk.ads.mimo.sdk.core.common.AdInfoCache;
import renbezo.core.platform.module.ad.analytics.AdEvent2;
import adsdk.core.base.internal.common.utils.device.DeviceUtils;
import adsdk.core.internal.common.support.utils.AdSlot;
import adsdk.core.internal.common.support.utils.CacheHelper;
import adsdk.core.internal.common.support.utils.CodeLookup;
import adsdk.lib.core.internal.base.util.LocationInfo;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.ads.mimo.sdk.core.utils.MainThreadRunner;

public final class BannerAdView2 extends FrameLayout {
    public Context context;

    public int touchSlop = -1;
    public long touchDownTime;
    public AdEvent2 touchTracker = new AdEvent2();
    public BaseAdInfo adInfo;
    public Activity activity;
    public ViewGroup containerView;
    public TextView adMarkView;
    public ImageView forwardView;
    public ImageView closeView;
    public TextView downloadView;
    public ImageView pictureView;
    public ViewFlipper flipper;
    public ViewGroup bannerRoot;
    public ButtonAnimator rotator;
    public BannerAdTemplateType templateType;
    public TextView summaryView;
    public MimoTemplateFiveElementsView fiveElementsView;
    public BannerViewListener viewListener;

    public interface BannerViewListener {
        void onShown(BannerAdView2 bannerAdView2);

        void onError();

        void onClose();

        void onAdClick(View rootView, AdEvent2 tracker);
    }

    public BannerAdView2(Context context) {
        this(context, null);
    }

    public BannerAdView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BannerAdView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
    }

    public TextView getDownLoadView() {
        return downloadView;
    }

    public ViewGroup getBannerRoot() {
        return bannerRoot;
    }

    public void bind(Activity activity, BaseAdInfo adInfo) {
        this.adInfo = adInfo;
        this.activity = activity;
        templateType = BannerAdTemplateType.typeOf(adInfo);
        containerView = (ViewGroup) AdSlot.inflateView(context, templateType.getLayoutId(adInfo.isUseAppElements()), this);
        bindViews();
        String imgLocalPath = adInfo.getImgLocalPath();
        if (TextUtils.isEmpty(imgLocalPath)) {
            showFallback();
        } else {
            setImage(imgLocalPath);
        }
    }

    private void setImage(final String img) {
        CacheHelper.executor.submit(new Runnable() {
            @Override
            public void run() {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (templateType == BannerAdTemplateType.TEMPLATE_2) {
                            flipper.setOnClickListener(getBannerViewClickListener());
                            flipper.removeAllViews();
                            for (int i = 0; i < 2; i++) {
                                ImageView imageView = new ImageView(getContext());
                                Glide.with(getContext()).load(img).centerCrop().error(CodeLookup.identifier(Base64DecryptUtils.decrypt(new byte[0], 214), "drawable")).placeholder(CodeLookup.identifier(Base64DecryptUtils.decrypt(new byte[0], 19), "drawable")).into(imageView);
                                flipper.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                            }
                            if (Build.VERSION.SDK_INT >= 21) {
                                flipper.setOutlineProvider(new LocationInfo(DeviceUtils.dpToPx(getContext(), 2.18f)));
                                flipper.setClipToOutline(true);
                            }
                            flipper.setFlipInterval(3000);
                            flipper.startFlipping();
                            startRotation();
                        } else {
                            Glide.with(getContext()).load(img).into(pictureView);
                            pictureView.setOnClickListener(getBannerViewClickListener());
                        }
                        show();
                    }
                });
            }
        });
    }

    private View.OnClickListener getBannerViewClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewListener != null) {
                    viewListener.onAdClick(view, touchTracker);
                }
            }
        };
    }

    public void show() {
        Logger3.logDebug(HexDecryptUtils.decrypt(new byte[0], 166), HexDecryptUtils.decrypt(new byte[0], 197));
        setVisibility(View.VISIBLE);
        if (viewListener != null) {
            viewListener.onShown(this);
        }
    }

    public void showFallback() {
        Logger3.logEvent(HexDecryptUtils.decrypt(new byte[0], 237), Base64DecryptUtils.decrypt(new byte[0], 237));
        if (viewListener != null) {
            viewListener.onError();
        }
    }

    // Restarts the animation on the download button, reusing the existing animator if any.
    public final void startRotation() {
        if (downloadView == null) return;
        if (rotator != null && rotator.isShowing()) {
            rotator.destroy();
        }
        if (rotator == null) {
            rotator = new ButtonAnimator(false);
        }
        rotator.showFrame(downloadView);
        rotator.startFrame();
    }

    public void release() {
        Logger3.logDebug(HexDecryptUtils.decrypt(new byte[0], 17), HexDecryptUtils.decrypt(new byte[0], 112));
        if (flipper != null) {
            flipper.stopFlipping();
        }
        if (downloadView != null) {
            downloadView.clearAnimation();
        }
        if (rotator != null) {
            rotator.destroy();
            rotator = null;
        }
    }

    public final void bindViews() {
        summaryView = (TextView) AdSlot.findChildView(containerView, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[0], 88)), ClickAreaType.TYPE_SUMMARY);
        flipper = (ViewFlipper) AdSlot.findChildView(containerView, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[0], 251)), ClickAreaType.TYPE_PICTURE);
        downloadView = (TextView) AdSlot.findChildView(containerView, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[0], 67)), ClickAreaType.TYPE_BUTTON);
        pictureView = (ImageView) AdSlot.findChildView(containerView, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[0], 46)), ClickAreaType.TYPE_PICTURE);
        bannerRoot = (ViewGroup) AdSlot.findChildView(containerView, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[0], 67)), ClickAreaType.TYPE_OTHER);
        adMarkView = (TextView) AdSlot.findChildView(containerView, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[0], 207)), ClickAreaType.TYPE_ADMARK);
        closeView = (ImageView) AdSlot.findView(containerView, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[0], 31)));
        forwardView = (ImageView) AdSlot.findChildView(containerView, CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[0], 175)), ClickAreaType.TYPE_FORWARD);
        fiveElementsView = (MimoTemplateFiveElementsView) AdSlot.findChildView(containerView, CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[0], 28)), ClickAreaType.TYPE_OTHER);
        bindClickListener(summaryView, getBannerViewClickListener());
        bindClickListener(downloadView, getBannerViewClickListener());
        bindClickListener(bannerRoot, getBannerViewClickListener());
        bindClickListener(adMarkView, getBannerViewClickListener());
        bindClickListener(forwardView, getBannerViewClickListener());
        bindClickListener(closeView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewListener != null) {
                    viewListener.onClose();
                }
            }
        });
        if (downloadView != null) {
            downloadView.setText(adInfo.getBannerText());
        }
        if (adMarkView != null) {
            adMarkView.setText(adInfo.getAdMarkSpannable());
        }
        if (summaryView != null) {
            summaryView.setText(adInfo.getSummary());
        }
        if (fiveElementsView != null) {
            fiveElementsView.setTextColor(templateType.getFiveElementsTextColor());
            fiveElementsView.a(adInfo.getAppName(), adInfo.getAppDeveloper(), adInfo.getAppVersion(), adInfo.getAppPrivacy(), adInfo.getAppPermission(), true, templateType.isFiveElementsHasShadowLayer());
            fiveElementsView.setOnItemClickListener(new MimoTemplateFiveElementsView.g() {
                @Override
                public void a(View view, String str) {
                    openWebPage(str);
                }

                @Override
                public void b(View view, String str) {
                    openWebPage(str);
                }
            });
        }
    }

    public final void bindClickListener(View view, View.OnClickListener onClickListener) {
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    // Records touch coordinates; on a short tap also stores the view's screen position.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        if (motionEvent.getAction() == 0) {
            touchDownTime = System.currentTimeMillis();
            touchTracker = new AdEvent2();
            touchTracker.downX = (int) motionEvent.getX();
            touchTracker.downY = (int) motionEvent.getY();
        } else if (motionEvent.getAction() == 1) {
            touchTracker.upX = (int) motionEvent.getX();
            touchTracker.upY = (int) motionEvent.getY();
            touchTracker.width = getWidth();
            touchTracker.height = getHeight();
            float abs = Math.abs(touchTracker.upX - touchTracker.downX);
            float abs2 = Math.abs(touchTracker.upY - touchTracker.downY);
            float abs3 = Math.abs(System.currentTimeMillis() - touchDownTime);
            if (abs < ((float) touchSlop) && abs2 < ((float) touchSlop) && abs3 < ((float) ViewConfiguration.getTapTimeout())) {
                int[] iArr = new int[2];
                getLocationOnScreen(iArr);
                touchTracker.screenX = iArr[0];
                touchTracker.screenY = iArr[1];
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public void setViewListener(BannerViewListener bannerViewListener) {
        viewListener = bannerViewListener;
    }

    public final void openWebPage(String url) {
        try {
            if (!TextUtils.isEmpty(url) &&
                    !isActivityGone(this.activity)) {
                AdInfoCache.put(this.adInfo.getId(), this.adInfo);
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(HexDecryptUtils.decrypt(new byte[0], 239), this.adInfo.getId());
                intent.putExtra(Base64DecryptUtils.decrypt(new byte[0], 47), url);
                intent.putExtra(Base64DecryptUtils.decrypt(new byte[0], 228), HexDecryptUtils.decrypt(new byte[0], 209));
                this.activity.startActivity(intent);
                Logger3.logInfo(HexDecryptUtils.decrypt(new byte[0], 111), HexDecryptUtils.decrypt(new byte[0], 43));
            }
        } catch (Exception e) {
            Logger3.logError(Base64DecryptUtils.decrypt(new byte[0], 189), HexDecryptUtils.decrypt(new byte[0], 30), e);
        }
    }
}
