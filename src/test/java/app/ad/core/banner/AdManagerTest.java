package app.ad.core.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.sdk.AdSource;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    // An ad-source plug-in as the XML config would name it.
    public static class TestSource extends AdSource {
        static final List<String> calls = new ArrayList<>();

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public void checkAD(app.ad.banner.sdk.AdInfo adInfo) {
        }

        @Override
        public void loadAD(app.ad.banner.sdk.AdInfo adInfo) {
            calls.add("load " + adInfo.getAdId());
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }
    }

    @Test
    public void startHandsItsHooksToTheManagerAndItsSources() {
        AdManager manager = AdManager.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), manager.getApplication());
        manager.loadAdClass(TestSource.class.getName());
        Robolectric.buildActivity(Activity.class).setup();
        manager.loadAdAsync("=1&source=test&type=banner"); // the position key is a hidden string ("")
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSource.calls.contains("resume"));
        assertTrue(TestSource.calls.contains("load 1"));
        assertEquals(1, (int) AbstractApiRequest.getInstance().retries.get("banner"));

        manager.loadAdAsync("=2&source=none&type=banner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getAdInfo(2).errors.size());
    }
}
