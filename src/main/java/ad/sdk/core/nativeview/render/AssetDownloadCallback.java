/*
 * Renders a native ad as a full-size media area with a separately inflated info bar pinned to its
 * bottom edge. initView builds both layouts, registers the title, description and call-to-action
 * ids with the view binder, fills them from the ad data and adds both to this view.
 * setImageViewParams and setMediaViewParams then fill the media container and depend on initView
 * having run, since they use adContainer and skipView set there. The static-image path layers a
 * background and a cover image beneath the picture, and closeAd recycles the bitmap held in
 * getAdKey.
 */
package ad.sdk.core.nativeview.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bumptech.glide.Glide;
import com.jh.jrdzz.mi.R;
import com.widget.MediaFrameLayout;

import ad.sdk.common.core.image.ImageLoader;
import ad.sdk.common.core.log.Logger2;
import ad.sdk.core.nativeview.IPolicyStrategy;
import ad.sdk.core.nativeview.NativeViewBinder;
import ad.sdk.core.nativeview.base.BaseNativeAdView;

public class AssetDownloadCallback extends BaseNativeAdView {

    private static final String TAG = AssetDownloadCallback.class.getSimpleName();

    /**
     * 广告素材容器
     */
    private MediaFrameLayout adContainer;

    /**
     * 图标
     */
    private ImageView adIconView;

    /**
     * 底部信息栏
     */
    private RelativeLayout touchArea;

    /**
     * 底部信息栏中的图片
     */
    private ImageView skipView;

    /**
     * 背景图片
     */
    private Bitmap getAdKey;

    /**
     * 根布局
     */
    private View adKey;

    private View.OnClickListener clickListener;


    /**
     * 添加背景：有位图时铺满显示，否则按图片地址加载，没有地址时设置纯色背景
     *
     * @param bitmap 背景图片
     */
    private void addBackground(MediaFrameLayout container, Bitmap bitmap) {
        // A ready bitmap fills the container with CENTER_CROP, cropping whatever overflows the
        // container's aspect ratio rather than leaving bars.
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            ImageView imageView = createImageView(getContext(), bitmap);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            container.addView(imageView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));

            // 覆盖一层图片
            ImageView coverView = new ImageView(getContext());
            coverView.setScaleType(ImageView.ScaleType.FIT_XY);
            coverView.setImageResource(R.drawable.tyx);
            container.addView(coverView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));

        } else {
            // Without a bitmap, the empty image view is added now so it sits beneath the cover,
            // and it only receives a bitmap if the URL load succeeds.
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView enabled = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                container.addView(enabled, params);

                // 覆盖一层图片
                ImageView coverView = new ImageView(getContext());
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                coverView.setImageResource(R.drawable.tyx);
                container.addView(coverView, new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

                // 按地址加载图片，失败时设置纯色背景
                loadImage(imageUrl, new ImageLoader.Callback() {
                    @Override
                    public void onLoaded(String imgUrl, Bitmap bitmap) {
                        // If cacheManager, which this class does not declare, is null when the
                        // callback runs, it only logs and leaves the container untouched.
                        if (cacheManager == null) {
                            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 119), HexDecryptUtils.decrypt(new byte[]{}, 218));
                            return;
                        }
                        if (bitmap == null) {
                            Logger2.i2(TAG, HexDecryptUtils.decrypt(new byte[]{}, 39));
                            container.setBackgroundColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 203)));
                        } else {
                            Logger2.i2(TAG, HexDecryptUtils.decrypt(new byte[]{}, 31));
                            // Keeping the loaded bitmap in getAdKey lets closeAd recycle it later.
                            getAdKey = bitmap;
                            enabled.setImageBitmap(getAdKey);
                        }
                    }

                    @Override
                    public void onFailed(String imgUrl, String reason) {
                        if (cacheManager == null) {
                            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 145), HexDecryptUtils.decrypt(new byte[]{}, 155));
                            return;
                        }
                        Logger2.i2(TAG, HexDecryptUtils.decrypt(new byte[]{}, 200) + reason);
                        container.setBackgroundColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 84)));
                    }
                });
            } else {
                // With neither a bitmap nor a URL, a solid colour is used; Color.parseColor throws
                // IllegalArgumentException on a string that is not a valid colour.
                container.setBackgroundColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 71)));
            }
        }
        // On the URL path this logs before the asynchronous load has finished.
        Logger2.i2(TAG, HexDecryptUtils.decrypt(new byte[]{}, 196));
    }

    public AssetDownloadCallback(@NonNull Context context, IPolicyStrategy iPolicyStrategy) {
        super(context, iPolicyStrategy);
    }

    public RelativeLayout getBottomView() {
        return touchArea;
    }

    /**
     * 设置图片的自身的大小参数，用在中间显示的静态图片
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Builds the centred foreground image that sits above the background layers.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.p4d);
        // The same bitmap is also shown in skipView inside the bottom bar.
        skipView.setImageBitmap(bitmap);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Images with either side under 150 px keep their own size instead of being stretched:
        // 120x300 stays 120x300 and is centred, while 200x300 fills the container and FIT_CENTER
        // scales it.
        if (bitmapWidth < 150F || bitmapHeight < 150F) {
            params.width = bitmapWidth;
            params.height = bitmapHeight;
        }
        // The mutable RGB_565 copy, which drops alpha and uses two bytes per pixel, is what the
        // background draws and what closeAd later recycles, so the passed bitmap itself is never
        // recycled here.
        getAdKey = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The background is added before the foreground image so the image is drawn on top of both
        // the background and the cover.
        addBackground(adContainer, getAdKey);
        adContainer.addView(imageView, params);
    }

    /**
     * 设置媒体视图
     *
     * @param mediaView 媒体视图
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        adContainer.addView(mediaView,
                new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        // When the ad has a video URL, Glide loads that URL into skipView in the bottom bar.
        if (!TextUtils.isEmpty(adData.getVideoUrl())) {
            Glide.with(mediaView.getContext())
                    .load(adData.getVideoUrl())
                    .into(skipView);
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Inflated without a parent, then attached to this view at the end of initView.
        adKey = View.inflate(getContext(), R.layout.b76, null);
        pending = new NativeViewBinder.Builder(adKey);
        pending.setMediaContainerId(R.id.e97);
        adContainer = adKey.findViewById(R.id.e97);
        adIconView = (ImageView) adKey.findViewById(R.id.gnu);
        // The bottom bar is a separate layout, so its views are looked up in touchArea rather than
        // in adKey.
        touchArea = (RelativeLayout) View.inflate(getContext(), R.layout.ity, null);
        TextView textTitle = (android.widget.TextView) touchArea.findViewById(R.id.tv_tittle);
        skipView = touchArea.findViewById(R.id.a8c);
        pending.setTitleId(R.id.tv_tittle);

        TextView textSubTitle = (android.widget.TextView) touchArea.findViewById(R.id.tv_desc);
        pending.setDescriptionId(R.id.tv_desc);
        TextView buttonText = (android.widget.TextView) touchArea.findViewById(R.id.tv_btn);
        pending.setCallToActionId(R.id.tv_btn);
        pending.setMediaContainerId(R.id.e97);
        textTitle.setText(adData.getTitle());
        textSubTitle.setText(adData.getDescription());
        buttonText.setText(adData.getCallToAction());
        // These three views go into the clickableViews list, which this class does not declare,
        // next to the ids registered with pending.
        clickableViews.add(textTitle);
        clickableViews.add(textSubTitle);
        clickableViews.add(buttonText);
        // The icon is only replaced when the ad data carries one; otherwise the layout's own
        // content stays.
        if (adData.getIconBitmap() != null) {
            adIconView.setImageBitmap(adData.getIconBitmap());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(adKey, params);
        // Added after the root so it is drawn above it, full width, wrapped in height and pinned
        // to the bottom.
        addView(touchArea, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public String getCloseAd() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 190);
    }

    @Override
    public boolean isCloseable() {
        // This ad view reports itself as closeable unconditionally.
        return true;
    }

    /**
     * 释放广告
     */
    @Override
    public void closeAd() {
        // cacheManager must be non-null here, because getCacheName is called on it before
        // super.closeAd runs.
        Logger2.d(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 130) + cacheManager.getCacheName());
        super.closeAd();
        // The isRecycled check and the reset to null let a second closeAd call pass without
        // touching the bitmap again.
        if (getAdKey != null && !getAdKey.isRecycled()) {
            getAdKey.recycle();
            getAdKey = null;
        }
    }
}
