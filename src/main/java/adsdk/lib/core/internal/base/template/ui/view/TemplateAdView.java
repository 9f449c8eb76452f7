/*
 * Every member is a getter for one view of the layout, except setScreenOrientation, the only call
 * that passes a value into the view.
 */
package adsdk.lib.core.internal.base.template.ui.view;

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

import ad.sdk.impl.lib.core.media.BaseVideoLayout;

// The parts of a reward template layout that its controller fills in.
public interface TemplateAdView {
    /**
     * A plain int radius; this interface fixes neither its unit nor which views apply it.
     */
    int getAppIconRoundingRadius();

    ViewGroup getMainPageView();

    /**
     * A ViewFlipper, so the icon place can hold several children and show one at a time.
     */
    ViewFlipper getAppIconView();

    TextView getDspView();

    TextView getBrandView();

    TextView getSummaryView();

    TextView getDownloadView();

    MimoTemplateFiveElementsView getFiveElementsView();

    MimoTemplateScoreView getScoreView();

    MimoTemplateMarkView getMarkView();

    MimoTemplateAppInfoView getAppInfoView();

    RelativeLayout getAnimView();

    /**
     * A FrameLayout, so whatever image or video views go in here stack over one another.
     */
    FrameLayout getImageVideoContainer();

    ProgressBar getVideoProgressView();

    RewardSkipCountDownView getSkipCountDownView();

    ViewGroup getBottomContentView();

    /**
     * Returns the concrete TemplateEndPageView, itself a FrameLayout, rather than a plain
     * ViewGroup.
     */
    TemplateEndPageView getEndPageView();

    ImageView getVolumeBtnView();

    EventRecordRelativeLayout getAdContainer();

    HandGuideBtn getHandGuideView();

    /**
     * The int's meaning is not fixed by this interface; callers and implementations must agree on
     * it.
     */
    void setScreenOrientation(int orientation);

    BaseVideoLayout getVideoView();
}
