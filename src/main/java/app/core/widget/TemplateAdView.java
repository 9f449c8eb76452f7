/*
 * Lets a controller reach each part of an interstitial template without knowing the concrete
 * layout. Implementations return their root through get() and typed child views through the other
 * getters, several of which use the imported ad SDK's view classes. Two methods carry layout
 * settings rather than views: the screen orientation and the app icon's corner radius.
 */
package app.core.widget;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

import app.ad.video.BaseVideoLayout;

// The parts of an interstitial template layout that its controller fills in.
public interface TemplateAdView {
    /**
     * The template's root view group, the one a caller attaches or measures.
     */
    ViewGroup get();

    /**
     * Receives the orientation as an int; what each value means is left to the implementation.
     */
    void setScreenOrientation(int screenOrientation);

    int getAppIconRoundingRadius();

    ImageView getImageView();

    /**
     * A separate image view for the video's background, apart from the main image view.
     */
    ImageView getVideoBackgroundView();

    BaseVideoLayout getVideoView();

    FrameLayout getImageVideoContainer();

    ProgressBar getVideoProgressView();

    ViewGroup getBottomContentView();

    InterstitialSkipCountDownView getSkipCountDownView();

    ImageView getCloseBtnView();

    EventRecordRelativeLayout getAdContainer();

    ViewFlipper getAppIconView();

    TextView getBrandView();

    TextView getDspView();

    TextView getDownloadView();

    TextView getSummaryView();

    MimoTemplateMarkView getMarkView();

    MimoTemplateAppInfoView getAppInfoView();

    MimoTemplateScoreView getScoreView();

    MimoTemplateFiveElementsView getFiveElementsView();

    ImageView getVolumeBtnView();
}
