/*
 * Checks view-side helpers under Robolectric: AdImageUtil's request check, bitmap encoding,
 * decoding, scaling and GIF detection, layout size computation, ad size clamping to the screen,
 * orientation toggling and locking, full screen flags, and finding an activity from a context or a
 * view tree. setUp initialises SdkContext with an empty config and builds one resumed activity,
 * which the orientation, full screen and view tree tests share.
 */
package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.ui.WindowHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

// Image, bitmap and size helpers; orientation, full screen and activity helpers.
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkContext.getInstance().init(app, new JSONObject());
        // setup() takes the activity through create, start and resume, so it has a window and
        // decor view for the full screen and orientation checks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void imageRequestIsValidWhenItsParametersCarryTheFlag() throws Exception {
        AdItem item = new AdItem();
        item.adId = "ad1";
        // The flag is read from requestParams: 1 passes and 0 fails, and a null item is rejected
        // without throwing.
        item.requestParams = new JSONObject("{\"\": 1}");
        assertTrue(AdImageUtil.verifyValidRequest(item));
        item.requestParams = new JSONObject("{\"\": 0}");
        assertFalse(AdImageUtil.verifyValidRequest(item));
        assertFalse(AdImageUtil.verifyValidRequest(null));
    }

    @Test
    public void bitmapsDecodeScaleAndSizeToTheirView() throws Exception {
        // A 40 by 20 bitmap is compressed to PNG, Base64 encoded and decoded at 10 by 5; only the
        // width is checked, and it must be the requested 10.
        byte[] png = BitmapUtils2.compressToPng(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), true);
        Bitmap scaled = BitmapUtils.decodeScaledBitmap(Base64.encodeToString(png, Base64.DEFAULT), 10, 5);
        assertEquals(10, scaled.getWidth());
        // An empty Base64 string decodes to null.
        assertNull(BitmapUtils.decodeBase64Bitmap(""));

        File gif = new File(app.getCacheDir(), "a.gif");
        FileOutputStream out = new FileOutputStream(gif);
        // Only the GIF89a header matters here; the dots fill out the file, so isGif is expected to
        // judge by the leading bytes.
        out.write("GIF89a......".getBytes());
        out.close();
        assertTrue(BitmapUtils2.isGif(gif));

        ImageView view = new ImageView(app);
        // Width fixed at 100 and height wrap_content: for a 200 by 100 image the height follows
        // the aspect ratio, 100 times 100 divided by 200, which is 50, and because that differs
        // from the image a resize is needed.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        BitmapUtils2.LayoutSize size = BitmapUtils2.computeLayoutSize(view, 200, 100);
        assertEquals(50, size.getHeight());
        assertTrue(BitmapUtils2.LayoutSize.getNeedResize(size));
    }

    @Test
    public void adSizeIsClampedToTheScreen() {
        // The expected width is converted to dp because the clamped size is compared in dp.
        int screenWidth = DisplayUtils.toDp(app, DisplayUtils.getScreenWidth(app));
        // A width of -1 is expected to become the full screen width and a height of -2 to become
        // 0, while a width of 100000 is cut down to the screen width.
        Pair<Integer, Integer> size = AdSizeUtils.clampAdSize(new ADSize(-1, -2), app);
        assertEquals(screenWidth, (int) size.first);
        assertEquals(0, (int) size.second);
        assertEquals(screenWidth, (int) AdSizeUtils.clampAdSize(new ADSize(100000, 50), app).first);
    }

    @Test
    public void orientationIsToggledLockedAndRestored() {
        final List<String> calls = new ArrayList<>();
        OrientationController controller = new OrientationController(activity);
        controller.setCallback(new OrientationController.OrientationCallback() {
            public void onPortrait() {
                calls.add("portrait");
            }

            public void onLandscape() {
                calls.add("landscape");
            }

            public void onReverseLandscape() {
                calls.add("reverse");
            }
        });
        // From the activity's starting orientation the first toggle requests landscape and the
        // second portrait, each firing its callback once, so the reverse callback never runs.
        controller.toggleOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        controller.toggleOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("[landscape, portrait]", calls.toString());

        // With the orientation unspecified, lockSafely pins it to portrait and restoreSafely puts
        // back the unspecified value it found.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        OrientationLocker locker = new OrientationLocker();
        locker.lockSafely(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        locker.restoreSafely();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void fullScreenFlagsAreReadAndApplied() {
        // After entering full screen the bars are hidden, and within the mask 0x3c only 0x8 and
        // 0x20 are expected among the flags read back.
        FullScreenUtil.enterFullScreen(activity);
        assertFalse(WindowHelper.from(activity).getController().isShowing());
        assertEquals(0x8 | 0x20, FullScreenUtil.getUiVisibilityFlags(activity) & 0x3c);
        // Applying 0x4 | 0x10 shows the bars again and leaves FLAG_FULLSCREEN cleared on the
        // window.
        FullScreenUtil.applyUiVisibilityFlags(activity, 0x4 | 0x10);
        assertTrue(WindowHelper.from(activity).getController().isShowing());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void activityIsFoundInALaterBranchOfTheViewTree() {
        // The first child holds no activity view, so the search has to go on to the second branch,
        // whose View was created with the activity as its context.
        FrameLayout root = new FrameLayout(app);
        root.addView(new FrameLayout(app));
        FrameLayout second = new FrameLayout(app);
        second.addView(new View(activity));
        root.addView(second);
        assertSame(activity, ActivityUtil.getActivityFromGroup(root));
        assertSame(activity, ActivityUtil.getActivity(activity));
        // The application context is not an activity, so null is returned.
        assertNull(ActivityUtil.getActivity(app));
    }
}
