/*
 * Checks that a native ad view takes the ad's media view, loads the main image from its URL, and
 * hands itself to its ad source, and that an ad with neither media nor image fails its slot. The
 * events log and the eager flag are static and shared by both tests. The log is never cleared, and
 * each test sets eager before it builds a view.
 */
package app.ad.banner.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.banner.AdSlot;
import app.ad.banner.core.AdSource;
import app.ad.banner.view.AdContainer;
import app.ad.banner.view.AdUnit;
import app.ad.banner.view.NativeAdData;

@RunWith(RobolectricTestRunner.class)
public class NativeViewBaseTest {

    /**
     * Static and never cleared, so entries stay across the tests in this class.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * Returned by View1.isBusy; the first test expects busy to be set on a view built while this
     * is true.
     */
    static boolean eager = true;

    // A native ad as the ad SDK would hand it: a media view or an image URL.
    static class Ad implements NativeAdData {
        View media;
        String url;

        /**
         * Returns a one-element list even when url is null.
         */
        @Override public List<String> getUrls() { return Collections.singletonList(url); }
        @Override public String getMainImageUrl() { return url; }
        @Override public View getMediaView() { return media; }
        @Override public Bitmap getImage() { return null; }
        @Override public void recycle(Bitmap bitmap) { }
        @Override public void setListener(ChannelCallbackAdapter listener) { }
        @Override public String getLogoText() { return ""; }
        @Override public Bitmap getBitmap() { return null; }
        @Override public void attach(AdContainer container, List<View> clickViews, FrameLayout.LayoutParams params) { }
        @Override public void attachParent(ViewGroup parent, List<View> clickViews, ViewGroup.LayoutParams params) { }
    }

    static class View1 extends UnusedPlaceholder {
        View1(Context context, AdUnit unit) {
            super(context, unit);
        }

        @Override public boolean isBusy() { return eager; }
        @Override public void setImageViewParams(Bitmap bitmap) { events.add("image"); }
        @Override public void setMediaViewParams(View mediaView) { events.add("media"); }
    }

    /**
     * Wires the ad data and the slot into a unit, as the view's constructor reads them.
     */
    private AdUnit unit(Activity activity, Ad ad, AdSlot slot) {
        AdUnit unit = new AdUnit(activity);
        unit.adData = ad;
        unit.cacheManager = slot;
        return unit;
    }

    @Test
    public void mediaOrLoadedImageGoesInAndTheViewIsShownByItsSource() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Ad video = new Ad();
        video.media = new View(activity);
        View1 videoView = new View1(activity, unit(activity, video, new AdSlot(1, "u")));
        // With a media view and eager true, busy is expected to be set as soon as the view is
        // built.
        assertTrue(videoView.busy);

        // Writes a real 4x4 PNG to a temp file so its file URI can be loaded as the main image.
        File png = File.createTempFile("native", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Ad picture = new Ad();
        picture.url = png.toURI().toString();
        final List<View> shown = new ArrayList<>();
        // Must be false before the picture view is built, so that view reports not busy.
        eager = false;
        View1 pictureView = new View1(activity, unit(activity, picture, new AdSlot(2, "u")));
        // The anonymous source records each view passed to show.
        pictureView.setAdResources(new AdSource() {
            @Override
            public void show(View view, String type) {
                shown.add(view);
            }
        });
        // Up to 50 rounds of a 50 ms sleep plus a main-looper idle, about 2.5 seconds in all, so
        // both the background image load and its main-thread callback get to run.
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The media view from the first test is logged before the image from the second.
        assertEquals("[media, image]", events.toString());
        assertSame(pictureView, shown.get(0));
    }

    @Test
    public void adWithoutImageOrMediaFailsItsSlot() {
        // Reset because the first test leaves it false.
        eager = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot(3, "u");
        new View1(activity, unit(activity, new Ad(), slot));
        // The slot's first event is expected to start with "failure".
        assertTrue(slot.events.get(0).startsWith("failure"));
    }
}
