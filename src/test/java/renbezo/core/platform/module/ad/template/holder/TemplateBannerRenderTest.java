package renbezo.core.platform.module.ad.template.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import adapp.ads.core.common.module.banner.impl.BannerRenderTest;
import adapp.ads.core.common.module.visibility.VisibleScreen;
import ads.banner.BannerAdView2;
import adsdk.core.internal.common.support.utils.AdSlot;
import lib.ads.core.render.view.visibility.Dispatcher;
import renbezo.core.platform.module.ad.analytics.AdEvent2;
import renbezo.core.platform.module.ad.analytics.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class TemplateBannerRenderTest {

    @Test
    public void templateBannerIsShownReportedClickedAndClosed() {
        BannerRenderTest.events.clear();
        FrameLayout container = VisibleScreen.container();
        Activity activity = (Activity) container.getContext();
        AppHolder banner = new AppHolder(activity, new EventTracker<BaseAdInfo>(activity, "template"));
        banner.bind(activity, null, container, 1f, BannerRenderTest.LISTENER);
        BaseAdInfo ad = new BaseAdInfo();
        banner.bind(activity, ad, container, -1f, BannerRenderTest.LISTENER);
        shadowOf(Looper.getMainLooper()).idle();

        BannerAdView2 view = new BannerAdView2(activity);
        banner.onShown(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(view, container.getChildAt(0));
        assertTrue(container.getChildAt(1) instanceof Dispatcher);
        assertEquals(0.01f, banner.scale, 0f);

        View button = new View(activity);
        AdSlot.setClickType(button, ClickAreaType.TYPE_BUTTON);
        banner.onAdClick(button, new AdEvent2());
        banner.onClose();
        assertEquals(0, container.getChildCount());
        assertEquals("[failed 2001, failed 3000, rendered, show, click, dismiss]", BannerRenderTest.events.toString());
    }
}
