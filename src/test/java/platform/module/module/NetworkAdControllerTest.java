package platform.module.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.adsdk.adapter.AdNetworkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.sdk.AdInfo;
import app.ad.banner.sdk.AdResult;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdControllerTest {

    @Test
    public void openedSlotShowsItsAdOverTheCallerHandsOnItsClickAndClosingTakesItOff() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        AdResult caller = new AdResult() {
            public Activity getActivity() { return activity; }
            public void onAdClick(View view, String tag) { clicks.add(tag); }
        };
        AdNetworkAdapter adapter = new AdNetworkAdapter();
        AdInfo slot = new AdInfo("interstitial", "slot-2");
        adapter.openAD(slot, caller);
        assertNull(activity.getWindow().getDecorView().findViewWithTag("interstitial"));
        adapter.loadAD(slot);
        adapter.openAD(slot, caller);
        View ad = activity.getWindow().getDecorView().findViewWithTag("interstitial");
        ad.performClick();
        assertEquals("[interstitial]", clicks.toString());
        assertEquals(1, slot.errors.size());
        adapter.closeAD(slot);
        assertNull(activity.getWindow().getDecorView().findViewWithTag("interstitial"));
    }
}
