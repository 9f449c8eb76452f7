/*
 * A base ad view that picks one creative from closeAd and reports when it is shown. setAdResources
 * tries closeAd's media view first, then its ready bitmap, then an image URL fetched through
 * ImageLoader. Whichever step places content sets the inherited busy flag, and showAd does nothing
 * until that flag is set. Only the async image path calls notifyShow by itself. Failures go to
 * cacheManager.onFailure when cacheManager.getCacheState() is not -1, and to AdSlot.onError when
 * it is -1. notifyShow passes the view to the given AdSource, or to AdManager's default when none
 * is given.
 */
package app.ad.banner.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import java.util.List;

import app.ad.banner.core.AdManager;
import app.ad.banner.AdSlot;
import app.ad.banner.core.AdSource;
import app.ad.banner.view.AdContainer;
import app.ad.banner.view.AdUnit;
import app.ad.banner.view.NativeAdData;
import app.ad.common.utils.display.DisplayUtil;
import app.ad.common.utils.image.ImageLoader;
import app.ad.common.utils.log.Logger2;

/**
 * 广告的View基础封装
 */
public abstract class UnusedPlaceholder extends HttpResponse {
    public UnusedPlaceholder(@NonNull Context context, AdUnit adUnit) {
        this(context, null, adUnit);
    }

    public UnusedPlaceholder(@NonNull Context context, @Nullable AttributeSet attrs, AdUnit adUnit) {
        this(context, attrs, 0, adUnit);

    }

    /**
     * When isBusy() is already true during construction, resources are set with a null ad, so a
     * later async image success calls notifyShow(null, ...) and the show goes to
     * AdManager.getDefault().
     */
    public UnusedPlaceholder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, AdUnit adUnit) {
        super(context, attrs, defStyleAttr, adUnit);
        if (isBusy()) {
            setAdResources(null);
        }
    }

    // 优先取第一个非空的图片地址，否则取默认图片地址
    public String getImageUrl() {
        // Example: urls ["", "u2"] returns "u2". An empty or null list, or one where every entry
        // is empty, falls through to the main image URL. A null closeAd returns null.
        if (closeAd != null) {
            List<String> urls = closeAd.getUrls();
            if (urls != null && urls.size() > 0) {
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
            return closeAd.getMainImageUrl();
        }
        return null;
    }

    // 依次尝试：媒体视图、已有图片、按地址加载图片
    @Override
    public void setAdResources(AdSource ad) {
        // closeAd is read without a null check here, unlike getImageUrl and setGGLogo.
        View mediaUnit = closeAd.getMediaView();
        if (mediaUnit != null) {
            // An Android view can have only one parent, so the media view is detached from any old
            // parent before setMediaViewParams places it.
            if (mediaUnit.getParent() != null) {
                ViewGroup parent = (ViewGroup) mediaUnit.getParent();
                parent.removeView(mediaUnit);
            }
            // The media-view and ready-bitmap branches only set busy and do not call notifyShow;
            // showing them is left to showAd.
            busy = true;
            setMediaViewParams(mediaUnit);
        } else {
            String imageUrl = getImageUrl();
            if (closeAd.getImage() != null) {
                busy = true;
                setImageViewParams(closeAd.getImage());
            } else if (TextUtils.isEmpty(imageUrl)) {
                // The URL is empty and there is no bitmap, so nothing can be shown. The cache
                // state decides which error channel gets the failure.
                if (cacheManager.getCacheState() != -1) {
                    cacheManager.onFailure(Base64DecryptUtils.decrypt(new byte[]{}, 65),
                            HexDecryptUtils.decrypt(new byte[]{}, 32), "", "");
                } else {
                    String msg = cacheManager.getErrorMessage(HexDecryptUtils.decrypt(new byte[]{}, 225));
                    AdSlot.onError(msg, AdSlot.ResultType.TYPE_FAIL, cacheManager.getStatus());
                }
            } else {
                loadImage(imageUrl, new ImageLoader.ChannelCallback() {
                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        // The callback can run after the view's state has changed, so cacheManager
                        // is checked again before it is used.
                        if (cacheManager == null) {
                            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 181),
                                    Base64DecryptUtils.decrypt(new byte[]{}, 181));
                            return;
                        }
                        if (bitmap == null) {
                            cacheManager.onFailure(HexDecryptUtils.decrypt(new byte[]{}, 243),
                                    Base64DecryptUtils.decrypt(new byte[]{}, 162), "", "");
                            return;
                        }
                        // A recycled bitmap can't be drawn, so it is reported as a failure instead
                        // of being placed.
                        if (bitmap.isRecycled()) {
                            cacheManager.onFailure(Base64DecryptUtils.decrypt(new byte[]{}, 101),
                                    Base64DecryptUtils.decrypt(new byte[]{}, 107), "", "");
                            return;
                        }
                        UnusedPlaceholder.this.closeAd.recycle(bitmap);

                        // Unlike the synchronous branches, this path shows at once, using the ad
                        // passed to setAdResources.
                        busy = true;
                        setImageViewParams(bitmap);
                        if (imageReady != null) {
                            registerViews(imageReady.getUrl());
                        }
                        notifyShow(ad, getShowType());
                    }

                    @Override
                    public void onFailure(String url, String err) {
                        if (cacheManager == null) {
                            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 56),
                                    HexDecryptUtils.decrypt(new byte[]{}, 243));
                            return;
                        }
                        // This uses the same routing as the empty-URL case, with the loader's
                        // error text passed through as the second argument.
                        if (cacheManager.getCacheState() != -1) {
                            cacheManager.onFailure(HexDecryptUtils.decrypt(new byte[]{}, 143), err, "", "");
                        } else {
                            AdSlot.onError(cacheManager.getErrorMessage(Base64DecryptUtils.decrypt(new byte[]{}, 188)),
                                    AdSlot.ResultType.TYPE_FAIL, cacheManager.getStatus());
                        }
                    }
                });
            }
        }
    }

    public void setDownloadListener(TextView downloadTv) {
        closeAd.setListener(new NativeAdData.ChannelCallbackAdapter() {
        });
    }


    public void setGGLogo(LinearLayout ll_Logo) {
        if (closeAd == null) {
            return;
        }
        // The text label is added only when closeAd has logo text. The image logo below is always
        // added after it.
        if (!TextUtils.isEmpty(closeAd.getLogoText())) {
            TextView logo = new TextView(getContext());
            logo.setId(R.id.tv_source);
            logo.setBackgroundColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 196)));
            logo.setText(closeAd.getLogoText());
            logo.setPadding(DisplayUtil.dp2px(getContext(), 5.0F), 0, DisplayUtil.dp2px(getContext(), 5.0F), 0);
            // 17 is the value of Gravity.CENTER.
            logo.setGravity(17);
            logo.setTextColor(Color.WHITE);
            logo.setTextSize(10f);

            logo.setText(closeAd.getLogoText());
            ll_Logo.addView(logo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int dp = DisplayUtil.dp2px(getContext(), 15.0F);
        ImageView logo = new ImageView(getContext());
        int width;
        if (closeAd.getBitmap() != null) {
            // 按图片宽高比计算宽度
            float mw = (float) closeAd.getBitmap().getWidth() / closeAd.getBitmap().getHeight();
            // The height is fixed at 15dp, and the width follows the bitmap's aspect ratio.
            // Example at density 1: a 60x20 bitmap gives mw = 3 and a width of 45px. Without a
            // bitmap, a 30dp width and the bundled drawable are used.
            width = (int) (mw * dp);
            logo.setImageBitmap(closeAd.getBitmap());
        } else {
            width = DisplayUtil.dp2px(getContext(), 30.0F);
            logo.setImageResource(R.drawable.i8v);
        }
        logo.setId(R.id.jpw);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, DisplayUtil.dp2px(getContext(), 15.0F));
        lp.leftMargin = DisplayUtil.dp2px(getContext(), 10.0F);
        ll_Logo.addView(logo, lp);
    }

    @Override
    public void registerViews(AdContainer rootView) {
        // Each attach step has its own try, so a failure in attach, such as the
        // FrameLayout.LayoutParams cast throwing, still lets attachParent run. Both errors are
        // only logged.
        try {
            closeAd.attach(rootView, pending, (FrameLayout.LayoutParams) rootView.getView().getLayoutParams());
        } catch (Exception e) {
            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 229),
                    HexDecryptUtils.decrypt(new byte[]{}, 137), e);
        }
        try {
            closeAd.attachParent((ViewGroup) rootView.getView(),
                    pending, rootView.getView().getLayoutParams());
        } catch (Exception e2) {
            Logger2.e(HexDecryptUtils.decrypt(new byte[]{}, 227),
                    HexDecryptUtils.decrypt(new byte[]{}, 52), e2);
        }
    }

    @Override
    public void showAd(AdSource ch) {
        // If no content has been placed yet, the call is dropped and nothing is shown or reported.
        if (busy) {
            if (imageReady != null) {
                registerViews(imageReady.getUrl());
            }
            notifyShow(ch, getShowType());
        }
    }

    public void loadImage(final String url, final ImageLoader.ChannelCallback callback) {
        // The result comes back on the callback only, not as a return value.
        ImageLoader.getInstance().loadImage(getContext(), url, callback);
    }

    // 未配置时默认 1000
    public int getTimeout(AdSlot adSlot) {
        int i = adSlot.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 184));
        // Only negative values are replaced. Example: -1 becomes 1000, while 0 is kept as 0.
        if (i < 0) {
            i = 1000;
        }
        return i;
    }


    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        img.setTag(Base64DecryptUtils.decrypt(new byte[]{}, 25));
        // With no bitmap, the view shows a solid background color parsed from a decoded string.
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        } else {
            img.setBackgroundColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 210)));
        }

        return img;

    }

    @Override
    public void notifyShow(AdSource ch, String type) {
        if (cacheManager != null) {
            // reset and then prepare run before the cache state is read, so the branch below sees
            // the state after prepare.
            cacheManager.reset();
            cacheManager.prepare();
            if (cacheManager.getCacheState() != -1) {
                // The cache is cleared unless the stored error message equals the decoded marker,
                // ignoring case.
                if (!HexDecryptUtils.decrypt(new byte[]{}, 164)
                        .equalsIgnoreCase(cacheManager.getErrorMessage(HexDecryptUtils.decrypt(new byte[]{}, 30)))) {
                    cacheManager.clearCache();
                }
            } else {
                String msg = cacheManager.getErrorMessage(Base64DecryptUtils.decrypt(new byte[]{}, 89));
                // A -1 state is reported here as TYPE_SUCCESS, while the load-failure paths report
                // TYPE_FAIL.
                AdSlot.onError(msg, AdSlot.ResultType.TYPE_SUCCESS, cacheManager.getStatus());
            }
        }
        // Exceptions thrown by the show handler are logged and not rethrown, so a failure there
        // never reaches the caller.
        try {
            if (ch != null) {
                ch.show(this, type);
            } else {
                // 没有指定回调时交给默认的管理器
                AdManager.getDefault().show(this, type);
            }
        } catch (Exception e2) {
            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 31),
                    Base64DecryptUtils.decrypt(new byte[]{}, 76), e2);
        }
    }
}
