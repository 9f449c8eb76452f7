package app.ad.core.view.nativeview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;
import com.widget.AdMediaLayout;

import app.ad.common.sdk.config.AdConfig;
import app.ad.common.sdk.env.SdkContext;
import app.ad.common.util.display.DensityUtils;
import app.ad.common.util.display.OrientationUtils;
import app.ad.common.util.tools.Logger2;
import app.ad.common.util.tools.ScreenSize;
import app.ad.common.util.tools.ScreenUtils;
import app.ad.core.manager.AdManager;
import app.ad.core.media.HttpResponse;
import app.ad.core.view.AdViewHolder;
import app.ad.banner.view.AdUnit;

public class NativeAdView extends AdUnit {


    public String adKey = HexDecryptUtils.decrypt(new byte[]{}, 33);



    public ViewGroup rootView;
    public RelativeLayout contentLayout;

    public AdMediaLayout mediaView;
    public ImageView imageView;
    public ImageView skipView;
    public ImageView touchArea;
    public ImageView adIconView;
    public ImageView closeButton;

    public String adType;

    public NativeAdView(@NonNull Context context, AdUnit AdResult) {
        super(context, AdResult);
    }

    private void setCloseButtonSize(float closeButtonSize) {
        if (closeButtonSize <= 10) {
            RelativeLayout.LayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(closeButton.getLayoutParams());
            marginLayoutParams.setMargins(22, 22, 0, 0);
            closeButton.setLayoutParams(marginLayoutParams);
        }
        closeButton.getLayoutParams().width = DensityUtils.dip2px(SdkContext.getInstance().getApplication(), closeButtonSize);
        closeButton.getLayoutParams().height = DensityUtils.dip2px(SdkContext.getInstance().getApplication(), closeButtonSize);
        closeButton.requestLayout();
    }


    public static String getAdKey(NativeAdView NativeAdView) {
        return NativeAdView.adKey;
    }

    @Override
    public void onClick() {
        String brand = "";
        if (!TextUtils.isEmpty(cacheManager.getBrand()))
            brand = cacheManager.getBrand().toLowerCase();
        if (TextUtils.equals(brand, Base64DecryptUtils.decrypt(new byte[]{}, 65))
                && Base64DecryptUtils.decrypt(new byte[]{}, 160).equals(adType)) {
            Logger2.i(adKey, Base64DecryptUtils.decrypt(new byte[]{}, 179));
            setCloseButtonSize(20);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView contentImageView = new ImageView(getContext());
        contentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        contentImageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaView.addView(contentImageView, layoutParams);
    }


    @Override
    public void setMediaViewParams(View sourceView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaView.addView(sourceView, layoutParams);
        HttpResponse.registerMediaView(sourceView);
    }


    @Override
    public void imageReady() {
        adType = cacheManager.getAdType();
        FrameLayout.LayoutParams params = null;
        if (TextUtils.equals(adType, HexDecryptUtils.decrypt(new byte[]{}, 183))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaView = new AdMediaLayout(getContext());
            rootView.addView(mediaView);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.nbt, null);
            contentLayout = rootView.findViewById(R.id.en9);
            mediaView = rootView.findViewById(R.id.o0s);
            imageView = rootView.findViewById(R.id.xxe);
            skipView = rootView.findViewById(R.id.urm);
            touchArea = rootView.findViewById(R.id.csg);
            adIconView = rootView.findViewById(R.id.wpe);
            closeButton = rootView.findViewById(R.id.qut);

            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        }
        AdViewHolder.Builder builder = new AdViewHolder.Builder(rootView);
        builder.setMediaViewId(R.id.o0s);
        viewHolderBuilder = builder;
        bindClickListeners();
        clickableViews.add(contentLayout);
        clickableViews.add(mediaView);

        params.gravity = Gravity.CENTER;
        addView(rootView, params);

    }


    @Override
    public String getAdId() {
        return cacheManager.getAdType();
    }


    @Override
    public boolean layoutAd() {

        ScreenSize 预览区大小 = ScreenUtils.getScreenSize(AdManager.getCurrentActivity().getApplication());

        int maxWidth = Integer.parseInt(cacheManager.getValue(
                HexDecryptUtils.decrypt(new byte[]{}, 213)));
        int maxHeight = Integer.parseInt(cacheManager.getValue(
                Base64DecryptUtils.decrypt(new byte[]{}, 239)));
        int minWidth = Integer.parseInt(cacheManager.getValue(
                HexDecryptUtils.decrypt(new byte[]{}, 10)));
        int minHeight = Integer.parseInt(cacheManager.getValue(
                HexDecryptUtils.decrypt(new byte[]{}, 185)));

        FrameLayout.LayoutParams adParams;

        if (cacheManager.getPlatform()
                .equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 75)) ||
                cacheManager.getPlatform().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 143))) {
            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }


        Logger2.d(adKey, Base64DecryptUtils.decrypt(new byte[]{}, 164) + cacheManager.getPositionId());
        try {
            String brand = "";
            if (!TextUtils.isEmpty(cacheManager.getBrand()))
                brand = cacheManager.getBrand().toLowerCase();
            if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 53))) {
                float space = DensityUtils.dip2px(getContext(), 10.0f);
                Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 87), HexDecryptUtils.decrypt(new byte[]{}, 37)
                        + cacheManager.getPlatform());
                if (!cacheManager.getPlatform().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 7)) &&
                        !cacheManager.getPlatform().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 116))) {
                    setBackgroundColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 9)));
                    adParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                } else {
                    adParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    adParams.gravity = Gravity.CENTER;
                }

                if (TextUtils.equals(brand, Base64DecryptUtils.decrypt(new byte[]{}, 74))) {
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    layoutParams.width = 预览区大小.getWidth();
                    layoutParams.height = 预览区大小.getWidth();
                    contentLayout.setLayoutParams(layoutParams);
                }
                String appAttachMode = cacheManager.getAttachMode();
                int orientation = SdkContext.getInstance().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 89)) &&
                        appAttachMode.contains(HexDecryptUtils.decrypt(new byte[]{}, 103)) &&
                        orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    layoutParams.width = 预览区大小.getWidth() * 3 / 4;
                    layoutParams.height = layoutParams.width * 3 / 4;
                    contentLayout.setLayoutParams(layoutParams);
                }

                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 203)) ||
                        TextUtils.equals(brand, Base64DecryptUtils.decrypt(new byte[]{}, 56)) ||
                        TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 225))
                ) {

                    contentLayout.setPadding((int) space, (int) space, (int) space, (int) space);
                    contentLayout.setBackgroundResource(R.drawable.jpl);

                    if (AdConfig.getInstance().getCloseButtonStyle() == 0) {
                        skipView.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lre).setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);

                    }
                }

                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 105))) {
                    int dp = cacheManager.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 181));
                    Logger2.i(adKey, Base64DecryptUtils.decrypt(new byte[]{}, 85) + dp);

                    if (dp > 0) {
                        touchArea.setVisibility(View.VISIBLE);
                        adIconView.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        if (dp >= 20) dp = 20;
                        else if (dp < 10) dp = 10;
                        setCloseButtonSize(dp);
                    }
                }
            } else if (adType.equals(HexDecryptUtils.decrypt(new byte[]{}, 187))) {
                adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
            } else {
                adType = HexDecryptUtils.decrypt(new byte[]{}, 151);
                // Keep the configured frame inside the screen height
                if (minHeight > 预览区大小.getHeight()) {
                    cacheManager.reportEvent(HexDecryptUtils.decrypt(new byte[]{}, 178),
                            HexDecryptUtils.decrypt(new byte[]{}, 196), "", "");
                    return false;
                } else if (minHeight + maxHeight > 预览区大小.getHeight()) {
                    maxHeight = maxWidth = 预览区大小.getHeight() - minHeight;
                    minWidth = (预览区大小.getWidth() - maxWidth) / 2;
                }
                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 120))
                        && maxWidth < DensityUtils.dip2px(SdkContext.getInstance().getAppContext(), 240.0F)) {
                    maxHeight = DensityUtils.dip2px(SdkContext.getInstance().getAppContext(), 240.0F);
                    maxWidth = maxHeight;
                }
                adParams.width = maxWidth;
                adParams.height = maxHeight;
                adParams.topMargin = minHeight;
                adParams.leftMargin = minWidth;
                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 13))) {
                    FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    adParams.height = rootParams.height = (int) (maxWidth * 0.9);
                    rootView.setLayoutParams(rootParams);
                }
                cacheManager.putValue(Base64DecryptUtils.decrypt(new byte[]{}, 242), "" + maxWidth);
                cacheManager.putValue(HexDecryptUtils.decrypt(new byte[]{}, 242), "" + maxHeight);
                cacheManager.putValue(Base64DecryptUtils.decrypt(new byte[]{}, 62), "" + minWidth);
                cacheManager.putValue(HexDecryptUtils.decrypt(new byte[]{}, 7), "" + minHeight);
                if (TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 127))
                        || TextUtils.equals(brand, HexDecryptUtils.decrypt(new byte[]{}, 207))) {
                    int padding = DensityUtils.dip2px(getContext(), 5.0F);
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.jpl);
                    skipView.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
                if (!OrientationUtils.isPortrait(SdkContext.getInstance().getActivity())) {
                    mediaParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    mediaView.setRatio(1.0F);
                    mediaView.setScreenOrientation(0);
                } else {
                    mediaParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mediaView.setLayoutParams(mediaParams);
            }


            setLayoutParams(adParams);
            return true;

        } catch (Exception e) {
            cacheManager.reportEvent(
                    HexDecryptUtils.decrypt(new byte[]{}, 221),
                    HexDecryptUtils.decrypt(new byte[]{}, 32),
                    "",
                    ""
            );
            Logger2.e(adKey, HexDecryptUtils.decrypt(new byte[]{}, 217) + cacheManager.getPositionId()
                    + HexDecryptUtils.decrypt(new byte[]{}, 183), e);
            return false;

        }

    }

    public final void bindClickListeners() {

        if (imageView != null) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (skipView != null) {
            skipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (touchArea != null) {
            touchArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.i(adKey, HexDecryptUtils.decrypt(new byte[]{}, 179));
                    return true;
                }
            });
        }


        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.i(adKey, Base64DecryptUtils.decrypt(new byte[]{}, 111));
                    closeAd();
                }
            });
        }


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }
}
