/*
 * Robolectric tests that drive several UI helpers through real activities and the main looper.
 * They cover a dialog sized in dp, page helpers that start web and browser screens, a popup
 * presenter attached to the top activity, a text view that shrinks its font to fit, a message bus,
 * and a settings-backed singleton. Each test builds its own activity and checks the results
 * through shadows, started intents or public fields. Some helpers keep static state between tests,
 * so the tests that depend on that state reset it first.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.webview.WebViewActivity2;
import com.browser.WebBrowserActivity;
import com.jh.jrdzz.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.module.module.module.module.lifecycle.StateNotifier;
import app.module.module.module.module.popup.Parser;
import app.module.module.module.module.popup.presenter.AppHolder;
import app.module.module.module.module.popup.presenter.HttpResponse;
import app.ui.dialog.CenteredDialog;
import app.ui.widget.messaging.UnusedPlaceholder;
import app.ui.widget.view.autosize.AutoSizeTextView;
import app.util.core.sdk.common.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * The application context, passed where a test needs a context that is not an activity.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void centeredDialogIsSizedInDp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CenteredDialog dialog = new CenteredDialog(activity, 330F, -2F, R.layout.eui, R.style.mmg);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        float density = activity.getResources().getDisplayMetrics().density;
        // The width is converted from dp and rounded by truncating after adding 0.5. At density
        // 1.0 this gives 330 + 0.5, which truncates to 330 px. At density 1.5 it gives 495 + 0.5,
        // which truncates to 495 px.
        assertEquals((int) (330 * density + 0.5F), params.width);
        // A height of -2 (WRAP_CONTENT) is passed through unscaled, so negative sizes are not
        // treated as dp.
        assertEquals(-2, params.height);
        assertNotNull(dialog.findViewById(R.id.btn_positive));
    }

    @Test
    public void pageHelpersStartTheWebPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.ui.widget.browser.page.AppHolder holder = app.ui.widget.browser.page.AppHolder.getHolder();
        holder.openWebView(application, "https://example.com", "t", null);
        // Given the application rather than an activity, openWebView starts nothing, so no intent
        // is recorded.
        assertNull(shadowOf(application).getNextStartedActivity());
        holder.openWebView(activity, "https://example.com", "t", "<p/>");
        assertEquals(WebViewActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        holder.openBrowser(activity, "https://example.com/b", "key");
        // The browser start shows up only after the main looper runs its pending work, so idling
        // must come before reading the intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The parcelled page carries the URL in its frameBitmap field and the key passed to
        // openBrowser in adKey.
        app.ui.widget.browser.page.UnusedPlaceholder page = browser.getParcelableExtra("");
        assertEquals("https://example.com/b", page.frameBitmap);
        assertEquals("key", page.adKey);
    }

    @Test
    public void activatePopupShowsOnTheTopScreenUntilAScreenResumes() {
        StateNotifier.instance = null; // registered with an earlier test's application
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        HttpResponse presenter = new HttpResponse();
        presenter.closeAd(new Parser("Game", "icon.png", "popup"), new AppHolder.Callback() {
            public void onAttached() { calls.add("attached"); }
            public void onDetached() { calls.add("detached"); }
            public void onOpenClick(View v) { calls.add("open"); }
            public void onCancelClick(View v) { calls.add("cancel"); }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup is found as the last child of the content view, which is where closeAd's view
        // sits after it is added.
        View popup = content.getChildAt(content.getChildCount() - 1);
        ((ViewGroup) popup).getChildAt(1).performClick();
        // Setting up a second activity is what detaches the popup, which produces "detached" and
        // leaves presenter.closeAd null.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("[attached, open, detached]", calls.toString());
        assertNull(presenter.closeAd);
    }

    @Test
    public void autoSizeTextShrinksToTheWidthWithinItsBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSizeTextView view = new AutoSizeTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.doh, "10px").addAttribute(R.attr.ycc, "40px").addAttribute(R.attr.asm, "5px").build());
        // The px attributes come back as given: margin 10, maximum text size 40 and minimum text
        // size 5.
        assertEquals(10F, view.getmMargin(), 0F);
        assertEquals(40F, view.getmMaxTextSize(), 0F);
        assertEquals(5F, view.getmMinTextSize(), 0F);
        view.setText("a rather long line of text for a narrow view");
        view.measure(View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 110, 50);
        // Measure, layout and a draw into a 110x50 bitmap all run first, so the resize has
        // happened by the time the size is checked.
        view.draw(new Canvas(Bitmap.createBitmap(110, 50, Bitmap.Config.ARGB_8888)));
        // On a 110 px wide view the long text forces the size below the 40 px maximum, but it
        // never drops under the 5 px minimum.
        assertTrue(view.getTextSize() < 40F);
        assertTrue(view.getTextSize() >= 5F);
    }

    @Test
    public void messageBusHandsMessagesToTheLastListenerFirst() {
        final List<String> order = new ArrayList<>();
        UnusedPlaceholder bus = UnusedPlaceholder.getInstance();
        // The listener list lives on a shared instance, so it is cleared to keep listeners added
        // by other tests out of the result.
        bus.listeners.clear();
        bus.listeners.add(new UnusedPlaceholder.AppState() {
            public void handleMsg(Message message) { order.add("first" + message.what); }
        });
        bus.listeners.add(new UnusedPlaceholder.AppState() {
            public void handleMsg(Message message) { order.add("second" + message.what); }
        });
        bus.sendEmptyMessage(3);
        // The message is handled only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // "second3" coming before "first3" shows the listeners are walked from the end of the
        // list, and each one sees what = 3.
        assertEquals("[second3, first3]", order.toString());
    }

    @Test
    public void classKeyedSingletonReadsTheSettings() {
        app.ui.widget.widget.singleton.UnusedPlaceholder values = app.ui.widget.widget.singleton.UnusedPlaceholder.getInstance();
        // getInstance hands back the same object on every call.
        assertSame(values, app.ui.widget.widget.singleton.UnusedPlaceholder.getInstance());
        PrefsStore.putString("channel", "mi");
        // A value stored through PrefsStore is read back by getValue, while a key that was never
        // stored yields the default "none".
        assertEquals("mi", values.getValue("channel", "none"));
        assertEquals("none", values.getValue("missing", "none"));
    }
}
