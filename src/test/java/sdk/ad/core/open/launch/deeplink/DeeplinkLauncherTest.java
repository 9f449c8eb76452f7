/*
 * Robolectric test that the deeplink launcher starts a browsable activity for a link, aimed at the
 * given package. It also checks that launch reports false when there is no link and the package is
 * not installed.
 */
package sdk.ad.core.open.launch.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkLauncherTest {

    @Test
    public void deeplinksOpenBrowsableAndAnInstalledPackageIsTargeted() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppHolder.createLauncher().launch(app, "game://open?level=2", app.getPackageName()));
        // Robolectric records started activities instead of running them, so the intent can be
        // read back.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("game://open?level=2", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(app.getPackageName(), started.getPackage());

        assertFalse(AppHolder.createLauncher().launch(app, null, "org.example.absent"));
    }
}
