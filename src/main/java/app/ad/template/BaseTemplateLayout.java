/*
 * Base layout for ad templates that subclasses fill in by returning their own child views from the
 * abstract getters. After inflation it calls setupViews, then on API 21 and up clips the ad
 * container and the app icon to rounded outlines. Each measure pass resizes the image/video
 * container from its measured width, and setScreenOrientation sizes the ad container and
 * background for the orientation. getImageView and getVideoView share that container: each creates
 * its view once and makes it the container's only child.
 */
package app.ad.template;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

import app.core.widget.TemplateAdView;
import app.core.widget.util.CodeLookup;
import app.core.widget.util.LocationInfo;
import app.core.widget.util.display.DisplayUtils;

public abstract class BaseTemplateLayout extends RelativeLayout implements TemplateAdView {

    /**
     * Created on the first getVideoView call that finds a container, then reused on later calls.
     */
    public TemplateVideoView videoView;

    /**
     * Stored even when there is no ad container, so getVideoView can hand it to a video view
     * created later.
     */
    public int screenOrientation;
    /**
     * Created on the first getImageView call that finds a container, then reused on later calls.
     */
    public ImageView imageView;

    public BaseTemplateLayout(Context context) {
        super(context);
    }

    public BaseTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTemplateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to landscape media; subclasses return true to get a 9:16 container in
     * updateImageVideoSize instead of 16:9.
     */
    public boolean isVertical() {
        return false;
    }

    @Override
    public ViewGroup get() {
        return this;
    }

    public abstract void setupViews();

    /**
     * Runs after super.onMeasure, so the measured width is current; the new height shows on the
     * layout pass that setLayoutParams requests.
     */
    public void updateImageVideoSize() {
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageVideoContainer.getLayoutParams();
        if (layoutParams == null) {
            // Fallback when the container has no params yet; both sizes are overwritten just
            // below.
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // 更新视频容器宽高
        int width = imageVideoContainer.getMeasuredWidth();
        boolean vertical = isVertical();
        layoutParams.width = width;
        // 视频高度、宽高比为16 : 9(横图) 或者 9 : 16(竖图)
        layoutParams.height = vertical ? width * 16 / 9 : width * 9 / 16;
        imageVideoContainer.setLayoutParams(layoutParams);
    }

    /**
     * The radius comes from getAppIconRoundingRadius (13.1 dp by default, converted to pixels), so
     * a subclass can change the rounding by overriding it.
     */
    public void applyAppIconOutline() {
        ViewFlipper appIconView = getAppIconView();
        if (appIconView == null) {
            return;
        }
        int radius = getAppIconRoundingRadius();
        LocationInfo outlineProvider = new LocationInfo(radius);
        appIconView.setOutlineProvider(outlineProvider);
        appIconView.setClipToOutline(true);
    }

    public void applyAdContainerOutline() {
        ViewGroup adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }
        // Fixed 6.54 dp radius, converted to pixels for the current display density.
        int radius = DisplayUtils.dpToPx(getContext(), 6.54f);
        LocationInfo outlineProvider = new LocationInfo(radius);
        adContainer.setOutlineProvider(outlineProvider);
        adContainer.setClipToOutline(true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Must come first so the getters can return bound views; any getter that still returns
        // null makes its outline step return early.
        setupViews();
        // setOutlineProvider and setClipToOutline exist only from API 21, so older devices get no
        // rounded clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyAdContainerOutline();
            applyAppIconOutline();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateImageVideoSize();
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        // Saved before the null check so getScreenOrientation reflects the call even when there is
        // no ad container.
        this.screenOrientation = screenOrientation;
        ViewGroup adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Only ORIENTATION_PORTRAIT picks the portrait width; any other value, including
        // undefined, gets the landscape width.
        layoutParams.width = this.screenOrientation == Configuration.ORIENTATION_PORTRAIT
                ? getPortraitAdContainerWidth()
                : getLandscapeAdContainerWidth();
        adContainer.setLayoutParams(layoutParams);

        ImageView backgroundView = getVideoBackgroundView();
        if (backgroundView != null) {
            ViewGroup.LayoutParams backgroundLayoutParams = backgroundView.getLayoutParams();
            // Here only ORIENTATION_LANDSCAPE gets fill-height sizing, so an undefined orientation
            // sizes the background as portrait while the container uses the landscape width.
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                backgroundLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                backgroundLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                backgroundLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backgroundLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            backgroundView.setLayoutParams(backgroundLayoutParams);
        }
    }

    @Override
    public int getAppIconRoundingRadius() {
        return DisplayUtils.dpToPx(getContext(), 13.1f);
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    @Override
    public
    ImageView getImageView() {
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return null;
        }
        // The image is tagged as the picture click area and replaces whatever the container held,
        // such as a video view added earlier.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag key is resolved through CodeLookup, and the value marks this view as the
            // picture click area.
            imageView.setTag(CodeLookup.lookupKey(HexDecryptUtils.decrypt(new byte[]{}, 130)), ClickAreaType.TYPE_PICTURE.getTag());
            imageVideoContainer.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            imageVideoContainer.addView(imageView, layoutParams);
        }
        return imageView;
    }

    @Override
    public abstract ImageView getVideoBackgroundView();

    @Override
    public TemplateVideoView getVideoView() {
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return null;
        }
        // The orientation is copied only when the view is created, so setScreenOrientation should
        // run before the first call.
        if (videoView == null) {
            videoView = new TemplateVideoView(getContext());
            videoView.setScreenOrientation(getScreenOrientation());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            imageVideoContainer.removeAllViews();
            imageVideoContainer.addView(videoView, layoutParams);
        }
        return videoView;
    }

    @Override
    public abstract FrameLayout getImageVideoContainer();

    @Override
    public abstract ProgressBar getVideoProgressView();

    @Override
    public abstract ViewGroup getBottomContentView();

    /**
     * Width applied to the ad container by setScreenOrientation when the orientation is portrait.
     */
    public abstract int getPortraitAdContainerWidth();

    /**
     * Width applied to the ad container by setScreenOrientation for every orientation other than
     * portrait.
     */
    public abstract int getLandscapeAdContainerWidth();

    @Override
    public abstract InterstitialSkipCountDownView getSkipCountDownView();

    @Override
    public abstract ImageView getCloseBtnView();

    @Override
    public abstract EventRecordRelativeLayout getAdContainer();

    @Override
    public abstract ViewFlipper getAppIconView();

    @Override
    public abstract TextView getBrandView();

    @Override
    public abstract TextView getDspView();

    @Override
    public abstract TextView getDownloadView();

    @Override
    public abstract TextView getSummaryView();

    @Override
    public abstract MimoTemplateMarkView getMarkView();

    @Override
    public abstract MimoTemplateAppInfoView getAppInfoView();

    @Override
    public abstract MimoTemplateScoreView getScoreView();

    @Override
    public abstract MimoTemplateFiveElementsView getFiveElementsView();

    @Override
    public abstract ImageView getVolumeBtnView();
}
