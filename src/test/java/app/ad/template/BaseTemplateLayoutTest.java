/*
 * Checks the base template layout's sizing. An orientation change sets the ad container's width
 * from the subclass's portrait or landscape width. Measuring sets the media container's height to
 * nine sixteenths of its measured width. The Template subclass supplies only those two containers,
 * and its other view getters return null.
 */
package app.ad.template;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTemplateLayoutTest {

    // An interstitial template as its XML subclass would be: an ad container holding the media container.
    static class Template extends BaseTemplateLayout {
        final EventRecordRelativeLayout adContainer;
        final FrameLayout media;

        /**
         * Builds media inside adContainer inside the template, each MATCH_PARENT (-1) wide and
         * WRAP_CONTENT (-2) high; the orientation change is expected to overwrite adContainer's
         * width.
         */
        Template(Context context) {
            super(context);
            adContainer = new EventRecordRelativeLayout(context);
            media = new FrameLayout(context);
            adContainer.addView(media, new LayoutParams(-1, -2));
            addView(adContainer, new LayoutParams(-1, -2));
        }

        @Override public void setupViews() { }
        @Override public ImageView getVideoBackgroundView() { return null; }
        @Override public FrameLayout getImageVideoContainer() { return media; }
        @Override public ProgressBar getVideoProgressView() { return null; }
        @Override public ViewGroup getBottomContentView() { return null; }
        /**
         * 300 and 500 are the widths the assertions look for in portrait and landscape.
         */
        @Override public int getPortraitAdContainerWidth() { return 300; }
        @Override public int getLandscapeAdContainerWidth() { return 500; }
        @Override public InterstitialSkipCountDownView getSkipCountDownView() { return null; }
        @Override public ImageView getCloseBtnView() { return null; }
        @Override public EventRecordRelativeLayout getAdContainer() { return adContainer; }
        @Override public ViewFlipper getAppIconView() { return null; }
        @Override public TextView getBrandView() { return null; }
        @Override public TextView getDspView() { return null; }
        @Override public TextView getDownloadView() { return null; }
        @Override public TextView getSummaryView() { return null; }
        @Override public MimoTemplateMarkView getMarkView() { return null; }
        @Override public MimoTemplateAppInfoView getAppInfoView() { return null; }
        @Override public MimoTemplateScoreView getScoreView() { return null; }
        @Override public MimoTemplateFiveElementsView getFiveElementsView() { return null; }
        @Override public ImageView getVolumeBtnView() { return null; }
    }

    @Test
    public void containerTakesItsWidthByOrientationAndMediaIsSixteenByNine() {
        // The activity is built but not set up, and the template is never attached; measuring is
        // driven by hand below.
        Template template = new Template(Robolectric.buildActivity(Activity.class).get());
        template.setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(500, template.adContainer.getLayoutParams().width);
        // An exact 800 by 800 spec, so the result does not depend on any screen.
        template.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Integer division: for example, a media width of 500 gives 4500 / 16 = 281.
        assertEquals(template.media.getMeasuredWidth() * 9 / 16, template.media.getLayoutParams().height);
        // Switching back to portrait must replace the landscape 500 with 300, so the width is set
        // again on each change.
        template.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(300, template.adContainer.getLayoutParams().width);
    }
}
