package ads.sdk.internal.core.impl.template.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
public class TemplateAdControllerTest {

    private final List<String> events = new ArrayList<>();
    private final TemplateAd.TemplateAdInteractionListener listener = new TemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdRenderFailed(int code, String msg) {
            events.add("failed " + code);
        }
    };

    @Test
    public void templateIsShownAndItsPageCanClickAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        BaseAdInfo info = new BaseAdInfo();
        info.h5Template = "<html><body>ad</body></html>";
        TemplateAdController controller = new TemplateAdController();
        controller.loadTemplate(info, container, listener);
        assertSame(controller.closeAd, container.getChildAt(0));

        controller.closeAd.adListener.onClicked("TYPE_BUTTON");
        controller.closeAd.adListener.onClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, click, dismissed]", events.toString());
        assertEquals(0, container.getChildCount());
        assertEquals("[VIEW, CLICK 0,0,0,0, CLOSE]", controller.cache.tracked.toString());
    }

    @Test
    public void missingAdInfoFailsTheRender() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TemplateAdController().loadTemplate(null, new FrameLayout(activity), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed 3008]", events.toString());
    }
}
