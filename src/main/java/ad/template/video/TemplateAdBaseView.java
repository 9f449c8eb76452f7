/*
 * Abstract base for a template ad layout, whose subclasses supply every sub-view through the
 * abstract getters and bind them in initViews, which onFinishInflate calls once the inflated
 * children exist. On API 21 and above, the app icon flipper is then clipped to a rounded outline.
 * The layout itself serves as the ad container and keeps the last screen orientation handed to it.
 * It also creates its video view on first request and places it in the subclass's image/video
 * container.
 */
package ad.template.video;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.reward.view.RewardSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

import adsdk.lib.core.internal.base.template.ui.view.TemplateAdView;
import adsdk.lib.core.internal.base.template.ui.view.TemplateEndPageView;
import adsdk.lib.core.internal.base.util.DisplayUtils;
import adsdk.lib.core.internal.base.util.LocationInfo;

public abstract class TemplateAdBaseView extends EventRecordRelativeLayout implements TemplateAdView {

    /**
     * Last value passed to setScreenOrientation; stays 0 until that is called.
     */
    public int orientation;
    /**
     * Null until the first getVideoView call creates it; that call and later ones return this one
     * instance.
     */
    public TemplateVideoView videoView;

    public TemplateAdBaseView(Context context) {
        super(context);
    }

    public TemplateAdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateAdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Subclasses must resolve their child views here, because applyIconRounding right below
        // reads getAppIconView.
        initViews();
        // Outline clipping is only available from API 21
        if (Build.VERSION.SDK_INT >= 21) {
            applyIconRounding();
        }
    }

    /**
     * Clips the icon flipper to an outline built from getAppIconRoundingRadius and does nothing if
     * the subclass returns no icon view; setClipToOutline needs API 21, which onFinishInflate
     * checks first.
     */
    public void applyIconRounding() {
        final ViewFlipper appIconView = getAppIconView();
        if (appIconView != null) {
            appIconView.setOutlineProvider(new LocationInfo(getAppIconRoundingRadius()));
            appIconView.setClipToOutline(true);
        }
    }

    @Override
    public int getAppIconRoundingRadius() {
        // 13.1 dp converted to pixels for the current display, so the corner scales with screen
        // density.
        return DisplayUtils.dpToPx(getContext(), 13.1F);
    }

    @Override
    public abstract ViewGroup getMainPageView();

    @Override
    public abstract ViewFlipper getAppIconView();

    @Override
    public abstract TextView getDspView();

    @Override
    public abstract TextView getBrandView();

    @Override
    public abstract TextView getSummaryView();

    @Override
    public abstract TextView getDownloadView();

    @Override
    public abstract MimoTemplateFiveElementsView getFiveElementsView();

    @Override
    public abstract MimoTemplateScoreView getScoreView();

    @Override
    public abstract MimoTemplateMarkView getMarkView();

    @Override
    public abstract MimoTemplateAppInfoView getAppInfoView();

    @Override
    public abstract RelativeLayout getAnimView();

    @Override
    public abstract FrameLayout getImageVideoContainer();

    @Override
    public abstract ProgressBar getVideoProgressView();

    @Override
    public abstract RewardSkipCountDownView getSkipCountDownView();

    @Override
    public abstract ViewGroup getBottomContentView();

    @Override
    public abstract TemplateEndPageView getEndPageView();

    @Override
    public abstract ImageView getVolumeBtnView();

    /**
     * Runs from onFinishInflate before icon rounding, so every getter that rounding uses must
     * already return its view.
     */
    public abstract void initViews();

    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return this;
    }

    @Override
    public abstract HandGuideBtn getHandGuideView();

    @Override
    public void setScreenOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public TemplateVideoView getVideoView() {
        // The first call builds the video view and replaces whatever the container held; later
        // calls skip all of this and leave the container untouched.
        if (this.videoView == null) {
            this.videoView = new TemplateVideoView(getContext());
            FrameLayout imageVideoContainer = getImageVideoContainer();
            // With no container the video view is still created and cached, just never attached.
            if (imageVideoContainer != null) {
                imageVideoContainer.removeAllViews();
                // -1, -1 and 17 are MATCH_PARENT for both sides and Gravity.CENTER, so the video
                // fills and centres in its container.
                imageVideoContainer.addView(this.videoView, new FrameLayout.LayoutParams(-1, -1, 17));
            }
        }
        return this.videoView;
    }
}
