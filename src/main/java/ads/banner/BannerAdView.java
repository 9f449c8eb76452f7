/*
 * Renders one banner ad inside a FrameLayout. setAdInfo maps the ad's template type to a layout,
 * inflates it into this view, looks up the child views and wires their click handlers, then
 * decodes the ad image on a background executor and binds it on the UI thread. Summary-template
 * layouts show a single picture; other layouts fill a ViewFlipper with the image and bind summary
 * text, button and hint animation. onInterceptTouchEvent records each gesture into a ClickInfo,
 * which content clicks forward to the BannerViewListener together with the clicked view.
 */
package ads.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bumptech.glide.Glide;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import adsdk.core.common.base.shared.utils.HandlerHolder;
import adsdk.core.common.base.shared.utils.HttpResponse;
import adsdk.core.common.base.shared.utils.AdSlot;
import adsdk.core.common.base.shared.utils.CacheHelper;
import adsdk.core.common.base.shared.utils.TemplateLayouts;
import adsdk.core.common.base.shared.utils.ThemeUtils;
import adsdk.core.common.base.shared.utils.Logger3;
import adsdk.core.common.base.shared.utils.AdSource;
import adsdk.core.common.base.shared.utils.image.ImageOptions;
import adapp.ads.core.common.module.analytics.ClickInfo;

public final class BannerAdView extends FrameLayout {
    public Context context;

    public TextView summaryView;
    public TextView buttonView;
    public TextView adMarkView;
    public ViewFlipper flipper;
    public ImageView pictureView;
    public ViewGroup bannerRoot;

    public ImageView closeView;
    public ImageView forwardView;
    public ImageView guideView;

    public ViewGroup contentRoot;

    public BannerViewListener viewListener;
    public BaseAdInfo adInfo;
    /**
     * Holds the layout id returned by TemplateLayouts.getLayoutId, not the raw template string;
     * the is*Template checks compare it against AdSource template ids.
     */
    public int templateType = 0;

    /**
     * A value of -1 means the scaled touch slop has not been read yet; it is loaded on the first
     * intercepted event.
     */
    public int touchSlop = -1;
    /**
     * Wall-clock time of the last ACTION_DOWN, used on ACTION_UP to measure how long the press
     * lasted.
     */
    public long downTime;
    // Coordinates of the last touch gesture, reported along with clicks.
    public ClickInfo touchRecord = new ClickInfo();


    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Returns the superclass result on every path, so it only observes gestures and never takes
     * them from child views. Example with slop 8: down at (10,10) and up at (12,11) within the tap
     * timeout gives disX 2 and disY 1, so the screen position is stored; up at (30,10) gives disX
     * 20, which is at least 8, so screenX and screenY are left unset for that gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            // A fresh ClickInfo per press keeps fields from the previous gesture out of the new
            // record.
            touchRecord = new ClickInfo();
            touchRecord.downX = (int)ev.getX();
            touchRecord.downY = (int)ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            touchRecord.upX = (int)ev.getX();
            touchRecord.upY = (int)ev.getY();
            touchRecord.width = getWidth();
            touchRecord.height = getHeight();

            float disX = Math.abs(touchRecord.upX - touchRecord.downX);
            float disY = Math.abs(touchRecord.upY - touchRecord.downY);
            float disT = Math.abs(System.currentTimeMillis() - downTime);
            // Only a short, stationary tap records the view's screen position.
            if (disX >= touchSlop || disY >= touchSlop || disT >= ViewConfiguration.getTapTimeout()) {
                return super.onInterceptTouchEvent(ev);
            }

            int[] locs = new int[2];
            getLocationOnScreen(locs);
            touchRecord.screenX = locs[0];
            touchRecord.screenY = locs[1];
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Must run before the other methods, because it sets adInfo, templateType, contentRoot and the
     * view fields they read. TextUtils.isEmpty treats a null path as empty. In that case only
     * onNoImage fires and showBanner is never reached.
     */
    public void setAdInfo(BaseAdInfo adInfo) {
        this.adInfo = adInfo;
        templateType = TemplateLayouts.getLayoutId(adInfo.getTemplateType());
        contentRoot = (ViewGroup) AdSlot.inflate(context, templateType, this);
        initViews();
        String imagePath = adInfo.getImgLocalPath();
        if (TextUtils.isEmpty(imagePath)) {
            notifyNoImage();
        } else {
            setImage(imagePath);
        }
    }

    /**
     * BitmapFactory.decodeFile runs on CacheHelper.executor. HttpResponse.post hands the bitmap to
     * a runnable that touches views, and both branches end in showBanner.
     */
    private void setImage(final String imagePath) {
        // Decode off the main thread, then bind the views on the UI thread.
        CacheHelper.executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(imagePath, ImageOptions.defaults());
                HttpResponse.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!checkSummaryTemplate(BannerAdView.this)) {
                            Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 38), HexDecryptUtils.decrypt(new byte[]{}, 190));
                            // Clearing first keeps a repeated bind from piling up extra pages; two
                            // ImageViews then share the same bitmap and click listener.
                            flipper.removeAllViews();
                            for (int i = 0; i < 2; i++) {
                                ImageView iv = (ImageView) AdSlot.createView(getAppContext(BannerAdView.this),
                                    AdSource.getTemplateId(Base64DecryptUtils.decrypt(new byte[]{}, 202)),
                                    ClickAreaType.TYPE_PICTURE
                                );
                                iv.setImageBitmap(bitmap);
                                iv.setOnClickListener(getBannerClickListener(BannerAdView.this));
                                flipper.addView(iv);
                            }
                            // The flipper switches pages every 3000 ms until pauseAnimations stops
                            // it.
                            flipper.setFlipInterval(3000);
                            flipper.startFlipping();
                            getAdMarkView(BannerAdView.this).setText(getAdInfo(BannerAdView.this).getAdMark());
                            // The summary color resource depends on whether ThemeUtils reports
                            // dark mode.
                            getSummaryView(BannerAdView.this).setTextColor(BannerAdView.this.getResources().getColor(
                                AdSource.getColorId(ThemeUtils.isDarkMode(BannerAdView.this.getContext())
                                    ? HexDecryptUtils.decrypt(new byte[]{}, 231)
                                    : Base64DecryptUtils.decrypt(new byte[]{}, 208))));
                            getSummaryView(BannerAdView.this).setText(getAdInfo(BannerAdView.this).getSummary());

                            // Each of these three steps checks its own template and otherwise does
                            // nothing. A picture template gets bindButton, a button template gets
                            // bindButton plus a restyle one second later, and a custom template
                            // hides the guide and animates the button.
                            runBindPictureButton(BannerAdView.this);
                            runBindButtonDelayed(BannerAdView.this);
                            runAnimateHint(BannerAdView.this);

                        } else {
                            Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 102), HexDecryptUtils.decrypt(new byte[]{}, 243));
                            getPictureView(BannerAdView.this).setImageBitmap(bitmap);
                            getAdMarkView(BannerAdView.this).setText(getAdInfo(BannerAdView.this).getAdMark());
                        }
                        showBanner();
                    }
                });
            }
        });
    }

    /**
     * Like the static get* helpers below, this only reads a field so the anonymous listeners and
     * runnables can reach the view's state.
     */
    public static boolean checkSummaryTemplate(BannerAdView bannerAdView) {
        return bannerAdView.isSummaryTemplate();
    }

    /**
     * Depends on templateType already being set, since isSummaryTemplate decides which views
     * exist. Fields not looked up in the chosen branch keep their earlier values, which are null
     * on the first call. backView is the button in non-summary layouts and the picture in summary
     * layouts, and it receives the shared content click listener.
     */
    public final void initViews() {
        View backView;

        if (!isSummaryTemplate()) {
            summaryView = (TextView) AdSlot.findView(contentRoot,
                    AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 134)),
                    ClickAreaType.TYPE_SUMMARY
            );
            flipper = (ViewFlipper) AdSlot.find(contentRoot, AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 178)));
            buttonView = (TextView) AdSlot.findView(contentRoot,
                    AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 250)),
                    ClickAreaType.TYPE_BUTTON
            );
            guideView = (ImageView) AdSlot.find(contentRoot, AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 175)));
            // Glide loads a drawable resource into the guide image.
            Glide.with(context).load(AdSource.getDrawableId(Base64DecryptUtils.decrypt(new byte[]{}, 2))).into(guideView);
            setClickIfPresent(summaryView, getBannerViewClickListener());
            backView = buttonView;
        } else {
            backView = pictureView = (ImageView) AdSlot.findView(contentRoot,
                    AdSource.getId(HexDecryptUtils.decrypt(new byte[]{}, 57)),
                    ClickAreaType.TYPE_PICTURE
            );
        }

        // setClickIfPresent skips null lookups, so a layout that lacks one of these views simply
        // gets no listener for it.
        setClickIfPresent(backView, getBannerViewClickListener());

        bannerRoot = (ViewGroup) AdSlot.findView(contentRoot,
                AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 1)),
                ClickAreaType.TYPE_OTHER
        );
        adMarkView = (TextView) AdSlot.findView(contentRoot,
                AdSource.getId(HexDecryptUtils.decrypt(new byte[]{}, 61)),
                ClickAreaType.TYPE_ADMARK
        );
        closeView = (ImageView) AdSlot.find(contentRoot, AdSource.getId(Base64DecryptUtils.decrypt(new byte[]{}, 95)));
        forwardView = (ImageView) AdSlot.findView(contentRoot,
                AdSource.getId(HexDecryptUtils.decrypt(new byte[]{}, 179)),
                ClickAreaType.TYPE_FORWARD
        );
        setClickIfPresent(bannerRoot, getBannerViewClickListener());
        setClickIfPresent(adMarkView, getBannerViewClickListener());
        setClickIfPresent(forwardView, getBannerViewClickListener());

        // Close clicks go to onCloseClick rather than onViewClick, so they carry no touch record.
        setClickIfPresent(closeView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getViewListener(BannerAdView.this) != null) {
                    getViewListener(BannerAdView.this).onCloseClick();
                }
            }
        });
    }

    public final void setClickIfPresent(View view, OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final boolean isSummaryTemplate() {
        return templateType == AdSource.getTemplateId(HexDecryptUtils.decrypt(new byte[]{}, 172));
    }

    public final boolean isPictureTemplate() {
        return templateType == AdSource.getTemplateId(HexDecryptUtils.decrypt(new byte[]{}, 198));
    }

    public final boolean isButtonTemplate() {
        return templateType == AdSource.getTemplateId(HexDecryptUtils.decrypt(new byte[]{}, 16));
    }

    /**
     * Unlike the three checks above, this compares the raw template string from adInfo, so it can
     * hold whatever the layout id is; adInfo must be set.
     */
    public final boolean isCustomTemplate() {
        return adInfo.getTemplateType().equals(HexDecryptUtils.decrypt(new byte[]{}, 81));
    }

    public static ImageView getPictureView(BannerAdView bannerAdView) {
        return bannerAdView.pictureView;
    }

    /**
     * The restyle runs on the main handler after 1000 ms. It targets the buttonView field from
     * initViews, not necessarily the TextView that bindButton found.
     */
    public final void bindButtonDelayed() {
        if (isButtonTemplate()) {
            bindButton();
            // Restyle the button a second after it is bound.
            HandlerHolder.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getButtonView(BannerAdView.this).setTextColor(Color.WHITE);
                    getButtonView(BannerAdView.this).setBackgroundResource(AdSource.getDrawableId(Base64DecryptUtils.decrypt(new byte[]{}, 39)));
                }
            }, 1000L);
        }
    }

    public static void runBindButtonDelayed(BannerAdView bannerAdView) {
        bannerAdView.bindButtonDelayed();
    }

    public final void bindPictureButton() {
        if (isPictureTemplate()) {
            bindButton();
        }
    }

    public static void runBindPictureButton(BannerAdView bannerAdView) {
        bannerAdView.bindPictureButton();
    }

    /**
     * Relies on guideView and buttonView, which only the non-summary branch of initViews assigns.
     */
    public final void animateHint() {
        if (isCustomTemplate()) {
            guideView.setVisibility(View.GONE);
            Animation gone = AnimationUtils.loadAnimation(getContext(), AdSource.getAnimId(Base64DecryptUtils.decrypt(new byte[]{}, 126)));
            buttonView.startAnimation(gone);
        }
    }

    public static void runAnimateHint(BannerAdView bannerAdView) {
        bannerAdView.animateHint();
    }

    /**
     * The null checks let this run before setAdInfo or for summary layouts, where the flipper and
     * button are never looked up. It does not restore the guide view's visibility.
     */
    public void pauseAnimations() {
        Logger3.log(Base64DecryptUtils.decrypt(new byte[]{}, 98), Base64DecryptUtils.decrypt(new byte[]{}, 241));
        if (flipper != null) flipper.stopFlipping();
        if (buttonView != null) buttonView.clearAnimation();
    }

    /**
     * Makes the view visible first, so onShow observes an already visible banner.
     */
    public void showBanner() {
        Logger3.log(HexDecryptUtils.decrypt(new byte[]{}, 179), Base64DecryptUtils.decrypt(new byte[]{}, 20));
        setVisibility(VISIBLE);
        if (viewListener != null) {
            viewListener.onShow(this);
        }
    }

    /**
     * Reports the missing image path. The view's visibility is left unchanged.
     */
    public void notifyNoImage() {
        Logger3.error(Base64DecryptUtils.decrypt(new byte[]{}, 198), HexDecryptUtils.decrypt(new byte[]{}, 80));
        if (viewListener != null) {
            viewListener.onNoImage();
        }
    }

    public ViewGroup getBannerRoot() {
        return bannerRoot;
    }

    /**
     * Looks the button up again by its own id on each call, sets the ad's banner text, and
     * attaches the shared content click listener. If no such view exists in the layout, nothing
     * happens.
     */
    public final void bindButton() {
        TextView tv = (TextView) AdSlot.findView(contentRoot,
            AdSource.getId(HexDecryptUtils.decrypt(new byte[]{}, 121)),
            ClickAreaType.TYPE_BUTTON
        );
        if (tv != null) {
            tv.setText(adInfo.getBannerText());
            tv.setOnClickListener(getBannerViewClickListener());
            AdSlot.markVisible(tv);
        }
    }

    public void setViewListener(BannerViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Each call returns a new listener. The listener reads viewListener and touchRecord at click
     * time, so a listener set after setAdInfo still receives clicks, and each report carries the
     * most recent gesture.
     */
    private View.OnClickListener getBannerViewClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getViewListener(BannerAdView.this) != null) {
                    getViewListener(BannerAdView.this).onViewClick(view, getTouchRecord(BannerAdView.this));
                }
            }
        };
    }

    public static BannerViewListener getViewListener(BannerAdView bannerAdView) {
        return bannerAdView.viewListener;
    }

    public static ClickInfo getTouchRecord(BannerAdView bannerAdView) {
        return bannerAdView.touchRecord;
    }

    public static Context getAppContext(BannerAdView bannerAdView) {
        return bannerAdView.context;
    }

    public static View.OnClickListener getBannerClickListener(BannerAdView bannerAdView) {
        return bannerAdView.getBannerViewClickListener();
    }

    public static BaseAdInfo getAdInfo(BannerAdView bannerAdView) {
        return bannerAdView.adInfo;
    }

    public static TextView getAdMarkView(BannerAdView bannerAdView) {
        return bannerAdView.adMarkView;
    }

    public static TextView getSummaryView(BannerAdView bannerAdView) {
        return bannerAdView.summaryView;
    }

    public static TextView getButtonView(BannerAdView bannerAdView) {
        return bannerAdView.buttonView;
    }

    public static ViewFlipper getFlipper(BannerAdView bannerAdView) {
        return bannerAdView.flipper;
    }

    /**
     * Callbacks for the host. onShow follows a bound image, onNoImage follows an empty path,
     * onViewClick reports the clicked view with its ClickInfo, and onCloseClick reports the close
     * button.
     */
    public interface BannerViewListener {
        void onShow(BannerAdView adView);

        void onNoImage();

        void onViewClick(View clickview, ClickInfo touchRecord);

        void onCloseClick();
    }
}
