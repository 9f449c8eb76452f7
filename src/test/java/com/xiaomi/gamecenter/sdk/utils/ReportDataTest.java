/*
 * Drives ReportData through init, setFuid and startEvent, then checks the EventBeans that DataSDK
 * gathers in its static events list. next polls that list because events may arrive after the
 * create call returns.
 */
package com.xiaomi.gamecenter.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The reporting API: the header that init fills and the events, each in its slots.
@RunWith(RobolectricTestRunner.class)
public class ReportDataTest {

    /**
     * Waits up to 5 s for at least count events and returns the count-th one (1-based); on timeout
     * get throws IndexOutOfBoundsException rather than returning null.
     */
    private static EventBean next(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (DataSDK.events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return DataSDK.events.get(count - 1);
    }

    @Test
    public void eventsGoOutWithTheHeaderAndInTheirSlots() throws Exception {
        // events is static and shared, so it is emptied first to make the counts below start at 1.
        DataSDK.events.clear();
        ReportData.init(RuntimeEnvironment.getApplication(), "2882303761517", "1.0.0", "7000600", "3.2");
        ReportData.setFuid(42);
        ReportData.startEvent();

        ReportData.createClickData("gk", "biz", "page-1", "tap");
        EventBean click = next(1);
        assertEquals("x", click.type);
        // The four arguments fill slots 0, 1, 4 and 5 of seven, and the header carries the app id
        // from init and the fuid as text; the view event uses the same slots.
        assertArrayEquals(new String[]{"gk", "biz", null, null, "page-1", "tap", null}, click.values);
        assertEquals("2882303761517", click.header.fields.get("devAppId"));
        assertEquals("42", click.header.fields.get("fuid"));

        ReportData.createViewData("gk", "biz", "page-2", "show");
        assertArrayEquals(new String[]{"gk", "biz", null, null, "page-2", "show", null}, next(2).values);
        ReportData.createBackData("gk");
        assertEquals("b", next(3).type);
    }
}
