/*
 * Renders a native ad view from fixed ad data and a plain media view. It then checks the title
 * text, the number of clickable views and where the media is placed. Last, it checks that closing
 * empties the view.
 */
package ad.sdk.core.nativeview.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.jh.jrdzz.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.sdk.core.nativeview.IPolicyStrategy;

@RunWith(RobolectricTestRunner.class)
public class AssetDownloadCallbackTest {

    /**
     * Fixed ad data: constant texts, a null icon bitmap and empty image and video URLs.
     */
    static class Ad implements IPolicyStrategy {
        @Override public String getTitle() { return "title"; }
        @Override public String getDescription() { return "desc"; }
        @Override public String getCallToAction() { return "go"; }
        @Override public Bitmap getIconBitmap() { return null; }
        @Override public String getImageUrl() { return ""; }
        @Override public String getVideoUrl() { return ""; }
        @Override public String getCacheName() { return "cache"; }
    }

    @Test
    public void nativeViewShowsTheAdTextsAndMediaUntilClosed() {
        // The activity is built but not set up, because the view needs only its context.
        AssetDownloadCallback view = new AssetDownloadCallback(Robolectric.buildActivity(Activity.class).get(), new Ad());
        View media = new View(view.getContext());
        view.render(media);
        assertEquals("title", ((TextView) view.findViewById(R.id.tv_tittle)).getText().toString());
        // Rendering registers exactly three views as clickable.
        assertEquals(3, view.clickableViews.size());
        // The media view becomes the first child of the view with id e97.
        assertEquals(media, ((android.view.ViewGroup) view.findViewById(R.id.e97)).getChildAt(0));
        view.closeAd();
        // Closing clears the cacheManager field and removes every child view.
        assertNull(view.cacheManager);
        assertEquals(0, view.getChildCount());
    }
}
