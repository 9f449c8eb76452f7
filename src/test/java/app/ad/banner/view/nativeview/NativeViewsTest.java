/*
 * Checks two native views: a message view that builds its frames and then takes a bitmap, and a
 * dialog that falls back from an unknown style to type 3 while binding the unit's title and button
 * text.
 */
package app.ad.banner.view.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jh.jrdzz.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.banner.AdSlot;
import app.ad.banner.view.AdUnit;


@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest {

    @Test
    public void msgViewBuildsItsFramesAndTakesTheImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpResponse view = new HttpResponse(activity, new AdSlot(1, "msg"));
        view.initViews();
        // its layout config (under a hidden key) is empty here, so the frames keep their own places
        assertTrue(view.busy());
        assertEquals(3, view.pending.size());
        assertEquals(R.id.c0u, view.layoutBinder.logoViewId);
        view.setImageViewParams(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Setting the bitmap is expected to put a view with this id under the root view.
        assertNotNull(view.rootView.findViewById(R.id.p4d));
    }

    @Test
    public void dialogOfAnUnknownStyleFallsBackAndBindsItsTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUnit unit = new AdUnit(activity);
        // 99 is an unknown style; the dialog is expected to fall back to type 3 and record one
        // error on the style.
        unit.style.adType = 99;
        unit.title = "title";
        unit.buttonText = "go";
        AdDialogView dialog = new AdDialogView(activity, unit);
        // bindViews is expected to throw partway; catching it lets the test check what was bound
        // before that point.
        try {
            dialog.bindViews();
        } catch (NullPointerException stop) {
            // the window service's name is hidden (empty): the dialog stops before it is sized to the screen
        }
        assertEquals(3, dialog.adType);
        assertEquals(1, unit.style.errors.size());
        // The unit's title is expected on closeButton and its button text on touchArea.
        assertEquals("title", dialog.closeButton.getText().toString());
        assertEquals("go", dialog.touchArea.getText().toString());
        assertEquals(R.id.e1t, dialog.imageReady.buttonId);
        assertEquals(4, dialog.pending.size());
    }
}
