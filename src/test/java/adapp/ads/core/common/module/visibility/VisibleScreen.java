/*
 * Builds a Robolectric Activity, installs a FrameLayout as its content and moves it through start,
 * resume and visible, so views attached to the container can count as on screen.
 */
package adapp.ads.core.common.module.visibility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** An ad container on a resumed activity whose window the host has made visible (as the window manager would). */
public final class VisibleScreen {
    public static FrameLayout container() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        FrameLayout container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        controller.start().resume().visible();
        // Calls the view root's dispatchAppVisibility(true) by reflection because ViewRootImpl is
        // not public API. The main looper is then drained so the visibility change is processed
        // before the container is returned.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }
}
