/*
 * Checks that reportInfo copies the slot's fields into the shared ad info map and logs a report
 * line that starts with the app's resource package name and a space.
 */
package app.ad.core.report.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.banner.AdSlot;
import app.ad.sdk.util.log.CodeLookup;

@RunWith(RobolectricTestRunner.class)
public class SlotReportTest {

    @Test
    public void slotFieldsGoIntoTheAdMapAndAreReported() {
        AdSlot slot = new AdSlot(4, "unit");
        slot.slotExtra = "extra";
        UnusedPlaceholder.reportInfo(slot);
        // the field keys are hidden (all empty), so the last field written stands
        assertEquals("extra", BaseAdInfo.adInfoMap.get(""));
        // Reads the last entry, as earlier tests may have added to the shared list.
        assertTrue(CodeLookup.reported.get(CodeLookup.reported.size() - 1).startsWith("com.jh.jrdzz.mi "));
    }
}
