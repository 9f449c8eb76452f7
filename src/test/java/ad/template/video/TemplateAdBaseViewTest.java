/*
 * Checks that a reward template makes its video view only once, puts it in the image and video
 * container and reports mute changes. A small subclass stands in for the XML layout, so only the
 * video path runs. The subclass is its own main page and uses a plain FrameLayout as the
 * container. Every other part is null, and initViews does nothing.
 */
package ad.template.video;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.reward.view.RewardSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adsdk.lib.core.internal.base.template.ui.view.TemplateEndPageView;

@RunWith(RobolectricTestRunner.class)
public class TemplateAdBaseViewTest {

    // A reward template as its XML subclass would be: only the video container is laid out.
    static class Template extends TemplateAdBaseView {
        /**
         * The container is made in the constructor after super returns, and getImageVideoContainer
         * hands it out.
         */
        final FrameLayout container;

        Template(Context context) {
            super(context);
            container = new FrameLayout(context);
        }

        /**
         * Returning itself makes the template its own root view, with no inflated layout.
         */
        @Override public ViewGroup getMainPageView() { return this; }
        @Override public ViewFlipper getAppIconView() { return null; }
        @Override public TextView getDspView() { return null; }
        @Override public TextView getBrandView() { return null; }
        @Override public TextView getSummaryView() { return null; }
        @Override public TextView getDownloadView() { return null; }
        @Override public MimoTemplateFiveElementsView getFiveElementsView() { return null; }
        @Override public MimoTemplateScoreView getScoreView() { return null; }
        @Override public MimoTemplateMarkView getMarkView() { return null; }
        @Override public MimoTemplateAppInfoView getAppInfoView() { return null; }
        @Override public RelativeLayout getAnimView() { return null; }
        /**
         * This is the only part the video view needs, because getVideoView adds its view to this
         * container.
         */
        @Override public FrameLayout getImageVideoContainer() { return container; }
        @Override public ProgressBar getVideoProgressView() { return null; }
        @Override public RewardSkipCountDownView getSkipCountDownView() { return null; }
        @Override public ViewGroup getBottomContentView() { return null; }
        @Override public TemplateEndPageView getEndPageView() { return null; }
        @Override public ImageView getVolumeBtnView() { return null; }
        @Override public void initViews() { }
        @Override public HandGuideBtn getHandGuideView() { return null; }
    }

    @Test
    public void videoViewIsMadeOnceInTheContainerAndReportsMuting() {
        Template template = new Template(Robolectric.buildActivity(Activity.class).get());
        TemplateVideoView video = template.getVideoView();
        // Asking twice returns the very same object, and that object is the container's first
        // child.
        assertSame(video, template.getVideoView());
        assertSame(video, template.container.getChildAt(0));
        // An array lets the anonymous listener record the value from inside.
        final boolean[] muted = {false};
        video.setTemplateVideoListener(new TemplateVideoView.VideoMuteListener() {
            @Override
            public void onMuteChanged(boolean isMuted) {
                muted[0] = isMuted;
            }
        });
        // Muting sets the public mute field and also tells the listener true.
        video.setMuted(true);
        assertTrue(muted[0] && video.mute);
    }
}
