package adsdk.mimo.bridge.internal.core.template.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateAdLoadTest {
    private final List<String> events = new ArrayList<>();

    private final TemplateAd.TemplateAdLoadListener loadListener = new TemplateAd.TemplateAdLoadListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdLoadFailed(int code, String msg) { events.add("failed " + code); }
    };

    private final TemplateAd.TemplateAdInteractionListener showListener = new TemplateAd.TemplateAdInteractionListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdRenderFailed(int code, String msg) { events.add("renderFailed " + code); }
    };

    @Test
    public void aLoadedAdShowsInItsTemplate() throws Exception {
        TemplateAdImpl ad = new TemplateAdImpl();
        ad.loadListener = loadListener; // as load sets it: the failed load is RewardLoaderTest's
        BaseAdInfo info = new BaseAdInfo();
        info.h5Template = "<html><body>ad</body></html>";
        TemplateAdImpl.dispatchLoaded(ad, info);
        FrameLayout container = new FrameLayout(Robolectric.setupActivity(Activity.class));
        ad.show(container, showListener);
        assertSame(ad.renderer.closeAd, container.getChildAt(0));
        assertEquals("[loaded, show]", events.toString());
    }
}
