/*
 * Checks a device snapshot singleton filled from Build and the default locale, a UUID derived by
 * name from a given id or else from device fields, and a builder that hands each value to the
 * holder it builds. Robolectric's Build fields supply the expected values.
 */
package app.core.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.UUID;

import app.core.core.device.DeviceInfo;
import app.core.sdk.lib.feature.data.AdSlot;
import app.core.sdk.lib.feature.data.UnusedPlaceholder;
import app.core.sdk.lib.feature.data.model.Payload;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Test
    public void snapshotTakesTheBuildAndTheLocaleCountry() {
        DeviceInfo info = DeviceInfo.rootView();
        info.init();
        // The same instance comes back on a second call.
        assertSame(info, DeviceInfo.rootView());
        assertEquals(Build.MODEL, info.rootView);
        assertEquals(Build.BRAND, info.adKey);
        assertEquals(Build.VERSION.RELEASE, info.frameBitmap);
        assertFalse(info.enabled.isEmpty());
        assertEquals(Locale.getDefault().getCountry(), info.imageReady());
    }

    @Test
    public void uuidComesFromTheGivenIdElseFromTheDeviceAfterAFirstEmptyCall() {
        app.core.sdk.device.id.UnusedPlaceholder ids = new app.core.sdk.device.id.UnusedPlaceholder();
        ids.update("device-123");
        // nameUUIDFromBytes makes an MD5-based (type 3) UUID, so the same id always yields the
        // same string.
        assertEquals(UUID.nameUUIDFromBytes("device-123".getBytes()).toString(), ids.closeAd);

        app.core.sdk.device.id.UnusedPlaceholder fallback = new app.core.sdk.device.id.UnusedPlaceholder();
        // The first call with "" and true leaves closeAd as "". Only the second identical call
        // fills it from Build.UNKNOWN + Build.ID.
        fallback.update("", true);
        assertEquals("", fallback.closeAd);
        fallback.update("", true);
        String fromSerial = Build.UNKNOWN + Build.ID;
        assertEquals(UUID.nameUUIDFromBytes(fromSerial.getBytes()).toString(), fallback.closeAd);
    }

    @Test
    public void holderBuilderHandsEachValueOnUnderItsHolderName() {
        AdSlot slot = new AdSlot();
        Payload info = new Payload();
        UnusedPlaceholder holder = new UnusedPlaceholder.HttpResponse().setSlot(slot).setAdInfo(info).setReady(true).build();
        assertSame(slot, holder.getCloseAd());
        assertSame(info, holder.getCacheManager());
        assertTrue(holder.isImageReady());
        // The builder was never given the enabled value, so it is expected to stay null.
        assertNull(holder.getEnabled());
    }
}
